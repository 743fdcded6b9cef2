/*
 * Sends social-login credentials to the user's external-account endpoint as a PUT, and parses the
 * reply as SimpleStatusResponse before handing it to the listener.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.user.SimpleStatusResponse;
import com.garsano.breathesportapp.backend.dao.user.SocialCredentials;

public class AddExternalRequest extends ApiRequest<SimpleStatusResponse> {
    public AddExternalRequest(SocialCredentials socialCredentialsRequest,
                              Response.Listener<SimpleStatusResponse> listener, Response.ErrorListener errorListener) {
        // ApiRequest.getBody turns the credentials object into the request body by calling its
        // toString and encoding the result as UTF-8.
        super("api/User/AddExternal",
                Method.PUT,
                socialCredentialsRequest,
                SimpleStatusResponse.class,
                listener,
                errorListener);
    }
}
