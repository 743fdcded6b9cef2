/*
 * Posts a comment on a post. requestData is sent as the POST body to
 * api/Post/{postId}/Comment/{commentId}, and the reply is read as a CommentIdDAO and handed to the
 * listener.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.comment.CommentIdDAO;
import com.garsano.breathesportapp.backend.dao.comment.CommentRequestDAO;

public class PostCommentRequest extends ApiRequest<CommentIdDAO> {

    public PostCommentRequest(CommentRequestDAO requestData, String postId, String commentId,
                              Response.Listener<CommentIdDAO> listener, Response.ErrorListener errorListener) {
        super("api/Post/" + postId + "/Comment/" + commentId,
                Request.Method.POST, requestData, CommentIdDAO.class, listener, errorListener);
    }
}
