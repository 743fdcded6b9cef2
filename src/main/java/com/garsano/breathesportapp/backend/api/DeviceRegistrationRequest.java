/*
 * Registers this device with the server. The DeviceRegistration is passed to ApiRequest as the
 * body of a PUT to api/User/Device.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.user.DeviceRegistration;
import com.garsano.breathesportapp.backend.dao.user.UpdateResponse;

public class DeviceRegistrationRequest extends ApiRequest<UpdateResponse> {

    public DeviceRegistrationRequest(DeviceRegistration deviceRegistration,
                                 Response.Listener<UpdateResponse> listener,
                                 Response.ErrorListener errorListener) {
        // The reply is read as an UpdateResponse and passed to the listener, and failures go to
        // the error listener.
        super("api/User/Device", Request.Method.PUT, deviceRegistration, UpdateResponse.class, listener, errorListener);
    }
}
