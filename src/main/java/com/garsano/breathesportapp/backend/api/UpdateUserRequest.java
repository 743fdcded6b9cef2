/*
 * Sends profile changes as a PUT body to the user update endpoint, and parses the reply as
 * LoginTokenResponse.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.user.LoginTokenResponse;
import com.garsano.breathesportapp.backend.dao.user.ProfileUpdateRequest;

public class UpdateUserRequest extends ApiRequest<LoginTokenResponse> {
    public UpdateUserRequest(ProfileUpdateRequest profileUpdateRequest,
                             Response.Listener<LoginTokenResponse> listener, Response.ErrorListener errorListener) {
        // If LoginTokenResponse is an AccessToken2, the returned tokens replace the ones stored in
        // UserSession.
        super("api/User/Update",
                Method.PUT,
                profileUpdateRequest,
                LoginTokenResponse.class,
                listener,
                errorListener);
    }
}
