/*
 * Fetches the user score with a GET to a fixed path and no body, and parses the reply as
 * ScoreResponse.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.user.ScoreResponse;

public class ScoreRequest extends ApiRequest<ScoreResponse> {
    public ScoreRequest(Response.Listener<ScoreResponse> listener, Response.ErrorListener errorListener) {
        super("api/User/Score",
                Method.GET,
                null,
                ScoreResponse.class,
                listener,
                errorListener);
    }
}
