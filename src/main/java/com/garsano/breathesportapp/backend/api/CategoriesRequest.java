/*
 * Fetches the category dictionary with a bodyless GET to api/Categories, passing
 * CategoriesResponse as the reply type to ApiRequest and handing the result or failure to the two
 * listeners.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.dictionary.CategoriesResponse;

public class CategoriesRequest extends ApiRequest<CategoriesResponse> {

    public CategoriesRequest(Response.Listener<CategoriesResponse> listener,
                         Response.ErrorListener errorListener) {
        super("api/Categories",
                Request.Method.GET, null, CategoriesResponse.class, listener, errorListener);
    }
}
