/*
 * Fetches a list of competitions with a GET whose path holds an offset and an optional field and
 * value filter, reading the reply as a CompetitionListDAO.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.competition.CompetitionListDAO;

public class CompetitionRequest extends ApiRequest<CompetitionListDAO> {

    public CompetitionRequest(Integer offset,
                                String field, String value,
                                Response.Listener<CompetitionListDAO> listener,
                                Response.ErrorListener errorListener) {
        // A null field or value becomes empty text, so offset 0 with both left null gives
        // api/Competition/0//.
        super("api/Competition/" + offset + "/" + ((field == null) ? "" : field) + "/" + ((value == null) ? "" : value),
                Request.Method.GET, null, CompetitionListDAO.class, listener, errorListener);


    }
}
