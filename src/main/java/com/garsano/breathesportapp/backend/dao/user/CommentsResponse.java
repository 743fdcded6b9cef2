/*
 * Gson target for a reply whose Comments array decodes into CommentDAO objects.
 */
package com.garsano.breathesportapp.backend.dao.user;

import com.garsano.breathesportapp.backend.dao.comment.CommentDAO;
import com.google.gson.annotations.SerializedName;

public class CommentsResponse {

    @SerializedName("Comments")
    public CommentDAO[] comments;

}
