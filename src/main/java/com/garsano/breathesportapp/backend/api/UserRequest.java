/*
 * Fetches one user by id with a GET; id "u1" gives "api/User/u1", and the reply is parsed as
 * UserResponse.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.user.UserResponse;

public class UserRequest extends ApiRequest<UserResponse> {
    public UserRequest(String userId, Response.Listener<UserResponse> listener, Response.ErrorListener errorListener) {
        super("api/User/" + userId,
                Method.GET,
                null,
                UserResponse.class,
                listener,
                errorListener);
    }
}
