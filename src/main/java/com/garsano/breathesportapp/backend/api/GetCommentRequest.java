/*
 * Fetches a single comment of a post with a bodyless GET to api/Post/{postId}/Comment/{commentId},
 * reading the reply as a CommentListDAO.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.comment.CommentListDAO;

public class GetCommentRequest extends ApiRequest<CommentListDAO> {

    public GetCommentRequest(String postId, String commentId,
                               Response.Listener<CommentListDAO> listener,
                               Response.ErrorListener errorListener) {
        super("api/Post/" + postId + "/Comment/" + commentId,
                Request.Method.GET, null, CommentListDAO.class, listener, errorListener);
    }
}
