/*
 * Posts registration data to the sign-up endpoint, and parses the reply as ResetTokenResponse.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.user.RegisterRequest;
import com.garsano.breathesportapp.backend.dao.user.ResetTokenResponse;

public class SignUpRequest extends ApiRequest<ResetTokenResponse> {
    public SignUpRequest(RegisterRequest registerRequest,
                         Response.Listener<ResetTokenResponse> listener, Response.ErrorListener errorListener) {
        // If ResetTokenResponse is an AccessToken2, ApiRequest saves its tokens into UserSession
        // during parsing.
        super("api/User/SignUp",
                Method.POST,
                registerRequest,
                ResetTokenResponse.class,
                listener,
                errorListener);
    }
}
