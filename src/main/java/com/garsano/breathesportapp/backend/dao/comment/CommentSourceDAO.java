/*
 * Maps a JSON object with "LiveEvent", "Post" and "Audience" keys; Gson leaves the field for any
 * missing key null.
 */
package com.garsano.breathesportapp.backend.dao.comment;

import com.garsano.breathesportapp.backend.dao.event.LiveEventDAO;
import com.garsano.breathesportapp.backend.dao.post.PostDAO;
import com.google.gson.annotations.SerializedName;

public class CommentSourceDAO {
    @SerializedName("LiveEvent")
    public LiveEventDAO liveEvent;
    @SerializedName("Post")
    public PostDAO post;
    @SerializedName("Audience")
    public String audience;
}
