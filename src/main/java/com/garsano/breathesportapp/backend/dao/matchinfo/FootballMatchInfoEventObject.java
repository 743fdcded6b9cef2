/*
 * One event for a football team, holding its type texts, time, extra time and player names, all as
 * text from the JSON.
 */
package com.garsano.breathesportapp.backend.dao.matchinfo;

import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

public class FootballMatchInfoEventObject extends SugarRecord {
    @SerializedName("ExtraTime")
    public String extraTime;

    @SerializedName("EventType")
    public String eventType;

    @SerializedName("Time")
    public String time;

    @SerializedName("Type")
    public String type;

    @SerializedName("Player")
    public String playerName;

    @SerializedName("FirstName")
    public String firstName;

    @SerializedName("LastName")
    public String lastName;
}
