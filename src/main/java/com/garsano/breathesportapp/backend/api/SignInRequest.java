/*
 * Posts login credentials to the sign-in endpoint, and parses the reply as SessionTokenResponse.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.user.LoginCredentials;
import com.garsano.breathesportapp.backend.dao.user.SessionTokenResponse;

public class SignInRequest extends ApiRequest<SessionTokenResponse> {
    public SignInRequest(LoginCredentials loginCredentials,
                 Response.Listener<SessionTokenResponse> listener, Response.ErrorListener errorListener) {
        // If SessionTokenResponse is an AccessToken2, ApiRequest saves the returned tokens into
        // UserSession before the listener runs.
        super("api/User/SignIn",
                Method.POST,
                loginCredentials,
                SessionTokenResponse.class,
                listener,
                errorListener);
    }
}
