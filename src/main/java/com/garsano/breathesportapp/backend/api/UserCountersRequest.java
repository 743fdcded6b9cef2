/*
 * Fetches the user counters with a GET to a fixed path and no body, and parses the reply as
 * NotificationCountDAO.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.notification.NotificationCountDAO;

public class UserCountersRequest extends ApiRequest<NotificationCountDAO> {
    public UserCountersRequest(Response.Listener<NotificationCountDAO> listener, Response.ErrorListener errorListener) {
        super("api/User/Counters",
                Method.GET,
                null,
                NotificationCountDAO.class,
                listener,
                errorListener);
    }
}
