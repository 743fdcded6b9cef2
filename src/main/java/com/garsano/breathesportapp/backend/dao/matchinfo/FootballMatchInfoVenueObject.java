/*
 * Venue id and name nested inside football match info, both kept as text. toString prints both
 * values for logging.
 */
package com.garsano.breathesportapp.backend.dao.matchinfo;

import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

public class FootballMatchInfoVenueObject extends SugarRecord {

    @SerializedName("Id")
    public String venueId;

    @SerializedName("Name")
    public String venueName;

    @Override
    public String toString() {
        return "CricketMatchInfoVenueObject{" +
                "venueId='" + venueId + '\'' +
                ", venueName='" + venueName + '\'' +
                '}';
    }
}
