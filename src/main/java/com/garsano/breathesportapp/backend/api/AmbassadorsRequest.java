/*
 * Fetches one page of ambassador users with a GET and no body, and parses the reply as
 * ItemsResponse.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.user.ItemsResponse;

public class AmbassadorsRequest extends ApiRequest<ItemsResponse> {
    public AmbassadorsRequest(int page, int amount, Response.Listener<ItemsResponse> listener, Response.ErrorListener errorListener) {
        // The page and the amount go into the path, so page 2 with amount 10 gives
        // "api/User/Ambassadors/2/10".
        super("api/User/Ambassadors/" + page + "/" + amount,
                Method.GET,
                null,
                ItemsResponse.class,
                listener,
                errorListener);
    }
}
