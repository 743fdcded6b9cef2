/*
 * Wrapper whose "Comment" key maps to one single comment object.
 */
package com.garsano.breathesportapp.backend.dao.comment;

import com.google.gson.annotations.SerializedName;

public class CommentListDAO {
    @SerializedName("Comment")
    public CommentDAO comment;
}
