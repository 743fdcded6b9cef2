/*
 * Gson target for a reply whose LatestTopics array decodes into PostDAO objects.
 */
package com.garsano.breathesportapp.backend.dao.user;

import com.garsano.breathesportapp.backend.dao.post.PostDAO;
import com.google.gson.annotations.SerializedName;

public class LatestTopicsResponse {

    @SerializedName("LatestTopics")
    public PostDAO[] latestTopics;

}
