/*
 * Fetches the source of a comment with a bodyless GET to api/Comment/{commentId}/Source. The reply
 * is read as a CommentSourceDAO and passed to the listener, and failures go to the error listener.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.comment.CommentSourceDAO;

public class CommentSourceRequest extends ApiRequest<CommentSourceDAO> {

    public CommentSourceRequest(String commentId,
                                Response.Listener<CommentSourceDAO> listener,
                                Response.ErrorListener errorListener) {
        super("api/Comment/" + commentId + "/Source",
                Request.Method.GET, null, CommentSourceDAO.class, listener, errorListener);
    }
}
