/*
 * Posts an email payload to the user reset endpoint, and parses the reply as FollowResponse.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.user.EmailRequest;
import com.garsano.breathesportapp.backend.dao.user.FollowResponse;

public class ResetPasswordRequest extends ApiRequest<FollowResponse> {
    public ResetPasswordRequest(EmailRequest resetRequest,
                              Response.Listener<FollowResponse> listener, Response.ErrorListener errorListener) {
        // ApiRequest.getBody sends the EmailRequest's toString output, encoded as UTF-8, as the
        // JSON body.
        super("api/User/Reset",
                Method.POST,
                resetRequest,
                FollowResponse.class,
                listener,
                errorListener);
    }
}
