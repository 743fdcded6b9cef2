/*
 * Gson target whose Score object decodes into one ScoreDAO.
 */
package com.garsano.breathesportapp.backend.dao.user;

import com.google.gson.annotations.SerializedName;

public class ScoreResponse {

    @SerializedName("Score")
    public ScoreDAO score;

}
