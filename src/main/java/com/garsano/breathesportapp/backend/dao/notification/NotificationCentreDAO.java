/*
 * Holds one notification centre entry parsed from JSON keys such as Id, Message, Read, New and
 * Payload, and as a SugarRecord it can also be stored in the local database.
 */
package com.garsano.breathesportapp.backend.dao.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

import java.util.Date;

public class NotificationCentreDAO extends SugarRecord {

    /**
     * The server's id from key Id, separate from the Long id that SugarRecord keeps for each
     * stored row.
     */
    @Expose
    @SerializedName("Id")
    public String myId;

    @SerializedName("DateCreated")
    public Date dateCreated;

    @SerializedName("Message")
    public String message;

    @SerializedName("DateReceived")
    public Date DateSent;

    @SerializedName("Read")
    public boolean read;

    @SerializedName("New")
    public boolean isNew;

    @SerializedName("Payload")
    public NotificationDataDAO notificationDataDAO;

}
