/*
 * Fetches football match details for one live event with a GET and no body, and parses the reply
 * as FootballMatchInfoResponse.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.matchinfo.FootballMatchInfoResponse;

public class FootballMatchInfoRequest extends ApiRequest<FootballMatchInfoResponse> {
    public FootballMatchInfoRequest(String eventId,
                                   Response.Listener<FootballMatchInfoResponse> listener, Response.ErrorListener errorListener) {
        // The event id is inserted without URL encoding, so id "42" gives
        // "api/LiveEvent/MatchInfo/42/Football".
        super("api/LiveEvent/MatchInfo/" + eventId + "/Football",
                Method.GET,
                null,
                FootballMatchInfoResponse.class,
                listener,
                errorListener);
    }
}
