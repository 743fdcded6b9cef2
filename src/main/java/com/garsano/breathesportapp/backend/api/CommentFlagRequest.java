/*
 * Flags a comment with a bodyless PUT to api/Comment/{commentId}/Flag. The reply is read as a
 * CommentAuthorDAO and goes to the listener, and failures go to the error listener.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.comment.CommentAuthorDAO;

public class CommentFlagRequest extends ApiRequest<CommentAuthorDAO> {

    public CommentFlagRequest(String commentId,
                              Response.Listener<CommentAuthorDAO> listener,
                              Response.ErrorListener errorListener) {
        super("api/Comment/" + commentId + "/Flag", Request.Method.PUT, null, CommentAuthorDAO.class, listener, errorListener);
    }
}
