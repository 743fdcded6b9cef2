/*
 * Loads the user dashboard with a GET to a fixed path and no body; the reply is parsed as
 * LatestTopicsResponse, and any Authorization header comes from ApiRequest.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.user.LatestTopicsResponse;

public class DashboardRequest extends ApiRequest<LatestTopicsResponse> {
    public DashboardRequest(Response.Listener<LatestTopicsResponse> listener, Response.ErrorListener errorListener) {
        super("api/User/Dashboard",
                Method.GET,
                null,
                LatestTopicsResponse.class,
                listener,
                errorListener);
    }
}
