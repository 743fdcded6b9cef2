/*
 * Fetches football match statistics for one live event with a GET and no body; id "42" gives
 * "api/LiveEvent/MatchStats/42/Football", parsed as MatchStatsWrapperDAO.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.stats.MatchStatsWrapperDAO;

public class FootballMatchStatsRequest extends ApiRequest<MatchStatsWrapperDAO> {
    public FootballMatchStatsRequest(String eventId, Response.Listener<MatchStatsWrapperDAO> listener, Response.ErrorListener errorListener) {
        super("api/LiveEvent/MatchStats/" + eventId  + "/Football",
                Method.GET,
                null,
                MatchStatsWrapperDAO.class,
                listener,
                errorListener);
    }
}
