/*
 * Fetches a competition's live events with a GET that takes an optional field and value filter,
 * reading the reply as a LiveEventItemsDAO.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.event.LiveEventItemsDAO;

public class LiveEventsRequest extends ApiRequest<LiveEventItemsDAO> {

    public LiveEventsRequest(String competitionId,
                             String field, String value,
                             Response.Listener<LiveEventItemsDAO> listener,
                             Response.ErrorListener errorListener) {
        // A null field or value becomes empty text, so competition "3" with both left null gives
        // api/Competition/3/LiveEvents//.
        super("api/Competition/" + competitionId + "/LiveEvents" + "/" + ((field == null) ? "" : field) + "/" + ((value == null) ? "" : value),
                Request.Method.GET, null, LiveEventItemsDAO.class, listener, errorListener);


    }
}
