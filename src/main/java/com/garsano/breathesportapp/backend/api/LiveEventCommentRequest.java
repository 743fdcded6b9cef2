/*
 * Posts a comment on a live event. requestData is sent as the POST body to
 * api/LiveEvent/{liveEventId}/Comment/{commentId}, and the reply is read as a CommentIdDAO and
 * handed to the listener.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.comment.CommentIdDAO;
import com.garsano.breathesportapp.backend.dao.comment.CommentRequestDAO;

public class LiveEventCommentRequest extends ApiRequest<CommentIdDAO> {

    public LiveEventCommentRequest(CommentRequestDAO requestData, String liveEventId, String commentId,
                                   Response.Listener<CommentIdDAO> listener, Response.ErrorListener errorListener) {
        super("api/LiveEvent/" + liveEventId + "/Comment/" + commentId,
                Request.Method.POST, requestData, CommentIdDAO.class, listener, errorListener);
    }
}
