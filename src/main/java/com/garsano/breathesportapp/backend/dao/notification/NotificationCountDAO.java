/*
 * Carries the NewNotifications count; because it is an Integer, it stays null when the JSON lacks
 * that key.
 */
package com.garsano.breathesportapp.backend.dao.notification;

import com.google.gson.annotations.SerializedName;

public class NotificationCountDAO {

    @SerializedName("NewNotifications")
    public Integer newNotificationCount;
}
