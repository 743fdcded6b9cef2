/*
 * Wrapper that maps the JSON "Items" array into an array of comments.
 */
package com.garsano.breathesportapp.backend.dao.comment;

import com.google.gson.annotations.SerializedName;

public class CommentsListDAO {
    @SerializedName("Items")
    public CommentDAO[] items;
}
