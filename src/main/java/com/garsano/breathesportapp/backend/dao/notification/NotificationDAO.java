/*
 * Represents a received notification that create parses from a JSON string and Sugar can store in
 * table notificationdao, with its routing details in a nested NotificationDataDAO.
 */
package com.garsano.breathesportapp.backend.dao.notification;

import com.garsano.breathesportapp.utils.Globals;
import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;
import com.orm.dsl.Table;

import java.util.Date;

@Table(name = "notificationdao")
public class NotificationDAO extends SugarRecord {

    @SerializedName("Message")
    public String message;

    @SerializedName("DateReceived")
    public Date dateReceived;

    @SerializedName("data")
    public NotificationDataDAO notificationDataDAO;

    @SerializedName("wasDisplayed")
    public boolean wasDisplayed;

    /**
     * Gson builds instances through this no-argument constructor, so dateReceived keeps the
     * creation time whenever the JSON has no DateReceived key.
     */
    public NotificationDAO() {
        dateReceived = new Date();
    }

    public static NotificationDAO create(String jsonMap) {
        return Globals.getGson().fromJson(jsonMap, NotificationDAO.class);
    }


}
