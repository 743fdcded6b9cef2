/*
 * Fetches comments of a live event with a bodyless GET to
 * api/LiveEvent/{liveEventId}/Comment/{commentId}, the same path that LiveEventCommentRequest
 * posts to, and reads the reply as a CommentListDAO.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.comment.CommentListDAO;

public class LiveEventCommentsRequest2 extends ApiRequest<CommentListDAO> {

    public LiveEventCommentsRequest2(String liveEventId, String commentId,
                           Response.Listener<CommentListDAO> listener,
                           Response.ErrorListener errorListener) {
        super("api/LiveEvent/" + liveEventId + "/Comment/" + commentId,
                Request.Method.GET, null, CommentListDAO.class, listener, errorListener);
    }
}
