/*
 * Sends external sign-in data as a POST body to the user's external-login endpoint, and parses the
 * reply as ExchangeTokenResponse.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.user.ExchangeTokenResponse;
import com.garsano.breathesportapp.backend.dao.user.SocialRegisterRequest;

public class ExternalSignInRequest extends ApiRequest<ExchangeTokenResponse> {
    public ExternalSignInRequest(SocialRegisterRequest loginCredentials,
                                 Response.Listener<ExchangeTokenResponse> listener, Response.ErrorListener errorListener) {
        // If ExchangeTokenResponse is an AccessToken2, ApiRequest saves its tokens into
        // UserSession while parsing, before the listener runs.
        super("api/User/External",
                Method.POST,
                loginCredentials,
                ExchangeTokenResponse.class,
                listener,
                errorListener);
    }
}
