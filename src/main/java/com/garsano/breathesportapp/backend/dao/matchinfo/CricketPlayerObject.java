/*
 * One cricket player within a team, with name parts and batting or bowling figures, all held as
 * strings taken straight from the JSON.
 */
package com.garsano.breathesportapp.backend.dao.matchinfo;

import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

public class CricketPlayerObject extends SugarRecord {

    @SerializedName("Id")
    public String playerId;

    @SerializedName("Name")
    public String playerName;

    @SerializedName("FirstName")
    public String firstName;

    @SerializedName("LastName")
    public String lastName;

    @SerializedName("MiddleName")
    public String middleName;

    @SerializedName("Initials")
    public String Initials;

    /**
     * Any figure missing from the JSON stays null, which lets the same type serve both the Batting
     * and the Bowling entries of a team.
     */
    @SerializedName("RunsScored")
    public String runsScored;

    @SerializedName("RunsConceded")
    public String runsConceded;

    @SerializedName("WicketsTaken")
    public String wicketsTaken;
}
