/*
 * Fetches one live event by id with a GET and no body; id "42" gives "api/LiveEvent/42", and the
 * reply is parsed as LiveEventWrapperDAO.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.event.LiveEventWrapperDAO;

public class LiveEventRequest extends ApiRequest<LiveEventWrapperDAO> {
    public LiveEventRequest(String eventId, Response.Listener<LiveEventWrapperDAO> listener, Response.ErrorListener errorListener) {
        super("api/LiveEvent/" + eventId,
                Method.GET,
                null,
                LiveEventWrapperDAO.class,
                listener,
                errorListener);
    }
}
