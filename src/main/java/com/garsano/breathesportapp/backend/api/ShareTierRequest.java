/*
 * Sends a PUT with no body to the user tier share path, and parses whatever the server returns as
 * LogoutResponse.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.user.LogoutResponse;

public class ShareTierRequest extends ApiRequest<LogoutResponse> {
    public ShareTierRequest(Response.Listener<LogoutResponse> listener,
                            Response.ErrorListener errorListener) {
        super("api/User/Tier/Share",
                Method.PUT,
                null,
                LogoutResponse.class,
                listener,
                errorListener);
    }
}
