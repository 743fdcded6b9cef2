/*
 * Fetches one user's categories by id with a GET; id "u1" gives "api/User/u1/Categories", and the
 * reply is parsed as UserCategoriesResponse.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.user.UserCategoriesResponse;

public class UserCategoriesRequest extends ApiRequest<UserCategoriesResponse> {
    public UserCategoriesRequest(String userId, Response.Listener<UserCategoriesResponse> listener, Response.ErrorListener errorListener) {
        super("api/User/" + userId + "/Categories",
                Method.GET,
                null,
                UserCategoriesResponse.class,
                listener,
                errorListener);
    }
}
