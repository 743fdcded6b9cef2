/*
 * Fetches one page of notifications in the given sort direction, and parses the reply as
 * NotificationCentreResponse.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.notification.NotificationCentreResponse;

public class NotificationListRequest extends ApiRequest<NotificationCentreResponse> {
    public NotificationListRequest(String page, String amount, SortDirection direction,
                         Response.Listener<NotificationCentreResponse> listener, Response.ErrorListener errorListener) {
        // Page and amount are strings placed in the path as given; page "1", amount "20" and Desc
        // give "api/Notification/1/20?direction=Desc".
        super("api/Notification/" + page  + "/" + amount +
                "?direction=" + direction.toString(),
                Method.GET,
                null,
                NotificationCentreResponse.class,
                listener,
                errorListener);
    }
}
