/*
 * Fetches a user's latest comments with a bodyless GET to api/User/{userId}/LatestComments,
 * reading the reply as a CommentsResponse.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.user.CommentsResponse;

public class LatestCommentsRequest extends ApiRequest<CommentsResponse> {

    public LatestCommentsRequest(String userId, Response.Listener<CommentsResponse> listener,
                          Response.ErrorListener errorListener) {
        super("api/User/" + userId + "/LatestComments",
                Request.Method.GET, null, CommentsResponse.class, listener, errorListener);
    }
}
