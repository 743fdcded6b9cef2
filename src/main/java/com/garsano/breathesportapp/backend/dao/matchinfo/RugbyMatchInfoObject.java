/*
 * Root of a rugby match-info tree built from JSON. It holds the match id, comment, status,
 * kick-off time and the two teams.
 */
package com.garsano.breathesportapp.backend.dao.matchinfo;

import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

import java.util.Date;

public class RugbyMatchInfoObject extends SugarRecord {

    @com.google.gson.annotations.SerializedName("Id")
    public String rugbyMatchId;

    @com.google.gson.annotations.SerializedName("Comment")
    public String comment;

    @com.google.gson.annotations.SerializedName("Status")
    public String status;

    /**
     * Gson turns KickOff into a Date here rather than keeping text, so the JSON value must match
     * the parser's date format or parsing fails.
     */
    @SerializedName("KickOff")
    public Date kickOff;

    @SerializedName("HomeTeam")
    public RugbyTeamObject homeTeam;

    @SerializedName("AwayTeam")
    public RugbyTeamObject awayTeam;
}
