/*
 * Sends a verification code as a PUT body to the verify endpoint, and parses the reply as
 * ReauthTokenResponse.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.user.ReauthTokenResponse;
import com.garsano.breathesportapp.backend.dao.user.VerificationCode;

public class VerifyRequest extends ApiRequest<ReauthTokenResponse> {
    public VerifyRequest(VerificationCode verificationCode, Response.Listener<ReauthTokenResponse> listener,
                         Response.ErrorListener errorListener) {
        // If ReauthTokenResponse is an AccessToken2, ApiRequest stores its tokens in UserSession
        // before the listener runs.
        super("api/User/Verify",
                Method.PUT,
                verificationCode,
                ReauthTokenResponse.class,
                listener,
                errorListener);
    }
}
