/*
 * Sends a DELETE with no body to the notification collection path, which carries no notification
 * id, and parses the reply as NotificationUserDAO.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.notification.NotificationUserDAO;

public class NotificationsRequest extends ApiRequest<NotificationUserDAO> {
    public NotificationsRequest(Response.Listener<NotificationUserDAO> listener,
                          Response.ErrorListener errorListener) {
        super("api/Notification",
                Method.DELETE,
                null,
                NotificationUserDAO.class,
                listener,
                errorListener);
    }
}
