/*
 * Fetches rugby match details for one live event with a GET and no body, and parses the reply as
 * RugbyMatchInfoResponse.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.matchinfo.RugbyMatchInfoResponse;

public class RugbyMatchInfoRequest extends ApiRequest<RugbyMatchInfoResponse> {
    public RugbyMatchInfoRequest(String eventId,
                                 Response.Listener<RugbyMatchInfoResponse> listener, Response.ErrorListener errorListener) {
        // The event id is inserted without URL encoding, so id "42" gives
        // "api/LiveEvent/MatchInfo/42/Rugby".
        super("api/LiveEvent/MatchInfo/" + eventId + "/Rugby",
                Method.GET,
                null,
                RugbyMatchInfoResponse.class,
                listener,
                errorListener);
    }
}
