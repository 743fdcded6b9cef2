/*
 * Sets one notification's read flag with a PUT that has no body, and parses the reply as
 * NotificationSettingsDAO.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.notification.NotificationSettingsDAO;

public class NotificationReadRequest extends ApiRequest<NotificationSettingsDAO> {
    public NotificationReadRequest(String notificationId, boolean read,
                                    Response.Listener<NotificationSettingsDAO> listener,
                                    Response.ErrorListener errorListener) {
        // The boolean is written out as text, so true ends the path with "/Read/true" and false
        // with "/Read/false".
        super("api/Notification/" + notificationId + "/Read/" + read,
                Method.PUT,
                null,
                NotificationSettingsDAO.class,
                listener,
                errorListener);
    }
}
