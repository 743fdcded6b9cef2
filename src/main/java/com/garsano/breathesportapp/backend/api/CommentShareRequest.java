/*
 * Shares a comment with a bodyless PUT to api/Comment/{commentId}/Share. The reply is read as a
 * CommentAuthorListDAO and passed to the listener, and failures go to the error listener.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.comment.CommentAuthorListDAO;

public class CommentShareRequest extends ApiRequest<CommentAuthorListDAO> {

    public CommentShareRequest(String commentId,
                              Response.Listener<CommentAuthorListDAO> listener,
                              Response.ErrorListener errorListener) {
        super("api/Comment/" + commentId + "/Share", Request.Method.PUT, null, CommentAuthorListDAO.class, listener, errorListener);
    }
}
