/*
 * Unwraps a JSON object whose Post key holds a single PostDAO.
 */
package com.garsano.breathesportapp.backend.dao.post;

import com.google.gson.annotations.SerializedName;

public class PostWrapper {

    @SerializedName("Post")
    public PostDAO post;
}
