/*
 * Posts with an empty body to the resend-verification endpoint, and parses the reply as
 * DeleteResponse.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.user.DeleteResponse;

public class ResendVerificationRequest extends ApiRequest<DeleteResponse> {
    public ResendVerificationRequest(Response.Listener<DeleteResponse> listener,
                             Response.ErrorListener errorListener) {
        super("api/User/ResendVerification",
                Method.POST,
                null,
                DeleteResponse.class,
                listener,
                errorListener);
    }
}
