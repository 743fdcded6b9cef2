/*
 * Fetches cricket match details for one live event with a GET and no body, and parses the reply as
 * CricketMatchInfoResponse.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.matchinfo.CricketMatchInfoResponse;

public class CricketMatchInfoRequest extends ApiRequest<CricketMatchInfoResponse> {
    public CricketMatchInfoRequest(String eventId,
                                          Response.Listener<CricketMatchInfoResponse> listener, Response.ErrorListener errorListener) {
        // The event id is inserted without URL encoding, so id "42" gives
        // "api/LiveEvent/MatchInfo/42/Cricket".
        super("api/LiveEvent/MatchInfo/" + eventId + "/Cricket",
                Method.GET,
                null,
                CricketMatchInfoResponse.class,
                listener,
                errorListener);
    }
}
