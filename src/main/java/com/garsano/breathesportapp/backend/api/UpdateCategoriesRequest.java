/*
 * Sends the user's category selection as a PUT body, and parses the reply as EmptyPayload.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.user.CategoriesRequest;
import com.garsano.breathesportapp.backend.dao.user.EmptyPayload;

public class UpdateCategoriesRequest extends ApiRequest<EmptyPayload> {
    public UpdateCategoriesRequest(CategoriesRequest categoriesRequest,
                                   Response.Listener<EmptyPayload> listener, Response.ErrorListener errorListener) {
        // ApiRequest.getBody serialises the CategoriesRequest's toString output as UTF-8 JSON.
        super("api/User/UpdateCategories",
                Method.PUT,
                categoriesRequest,
                EmptyPayload.class,
                listener,
                errorListener);
    }
}
