/*
 * Root of a football match-info tree built from JSON: status, id, start date and flags for the
 * match, plus home and away teams and a venue.
 */
package com.garsano.breathesportapp.backend.dao.matchinfo;

import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

public class FootballMatchInfoObject extends SugarRecord {

    @SerializedName("Status")
    public String status;

    @SerializedName("Id")
    public String footballMatchId;

    @SerializedName("Comment")
    public String comment;

    /**
     * Result and Live are primitive flags, so they read false when their key is missing.
     */
    @SerializedName("Result")
    public  boolean result;

    /**
     * Kept as raw text; no date parsing happens here.
     */
    @SerializedName("DateStart")
    public String dateStart;

    @SerializedName("Live")
    public  boolean live;

    @SerializedName("HomeTeam")
    public FootballMatchInfoTeamObject homeTeam;

    @SerializedName("AwayTeam")
    public FootballMatchInfoTeamObject awayTeam;

    @SerializedName("Venue")
    public FootballMatchInfoVenueObject footballMatchVenue;
}
