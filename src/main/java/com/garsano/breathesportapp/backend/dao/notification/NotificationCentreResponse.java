/*
 * Wraps the Items array of notification centre entries that one JSON response carries.
 */
package com.garsano.breathesportapp.backend.dao.notification;

import com.google.gson.annotations.SerializedName;

public class NotificationCentreResponse {

    @SerializedName("Items")
    public NotificationCentreDAO[] items;
}
