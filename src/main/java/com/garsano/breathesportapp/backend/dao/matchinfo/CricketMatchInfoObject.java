/*
 * Root of a cricket match-info tree that Gson builds from JSON. It holds the match-level status
 * and score text, a home and an away team object and a venue. Each node is a Sugar ORM record.
 */
package com.garsano.breathesportapp.backend.dao.matchinfo;

import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

public class CricketMatchInfoObject extends SugarRecord {

    @com.google.gson.annotations.SerializedName("Comment")
    public String comment;

    @SerializedName("Status")
    public String status;

    /**
     * Overs, runs and wickets are kept as the raw JSON text rather than numbers, so callers must
     * parse them before doing any arithmetic.
     */
    @SerializedName("Overs")
    public String overs;

    @SerializedName("LastWicket")
    public String lastWicket;

    @SerializedName("RunsScored")
    public String runsScored;

    @SerializedName("TotalWickets")
    public String totalWickets;

    @SerializedName("HomeTeam")
    public CricketTeamInfoObject homeTeam;

    @SerializedName("AwayTeam")
    public CricketTeamInfoObject awayTeam;

    @SerializedName("Venue")
    public CricketMatchInfoVenueObject cricketMatchVenue;

    /**
     * Gives a readable dump for logging; the nested teams and venue print through their own
     * toString.
     */
    @Override
    public String toString() {
        return "CricketMatchInfoObject{" +
                "comment='" + comment + '\'' +
                ", status='" + status + '\'' +
                ", overs='" + overs + '\'' +
                ", lastWicket='" + lastWicket + '\'' +
                ", runsScored='" + runsScored + '\'' +
                ", totalWickets='" + totalWickets + '\'' +
                ", homeTeam=" + homeTeam +
                ", awayTeam=" + awayTeam +
                ", cricketMatchVenue=" + cricketMatchVenue +
                '}';
    }
}
