/*
 * One side of a cricket match: its id, name and side text, a single bowling player and an array of
 * batting players.
 */
package com.garsano.breathesportapp.backend.dao.matchinfo;

import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

import java.util.Arrays;

public class CricketTeamInfoObject extends SugarRecord {

    @SerializedName("Id")
    public String teamId;

    @com.google.gson.annotations.SerializedName("Name")
    public String name;

    @com.google.gson.annotations.SerializedName("Side")
    public String side;

    @SerializedName("Bowling")
    public CricketPlayerObject bowlingPlayer;

    @SerializedName("Batting")
    public CricketPlayerObject[] battlingPlayer;
    /**
     * Arrays.toString prints each batting player's contents, or null when the array is absent;
     * concatenating the array directly would print only its type and hash.
     */
    @Override
    public String toString() {
        return "CricketTeamInfoObject{" +
                "teamId='" + teamId + '\'' +
                ", name='" + name + '\'' +
                ", side='" + side + '\'' +
                ", bowlingPlayer=" + bowlingPlayer +
                ", battlingPlayer=" + Arrays.toString(battlingPlayer) +
                '}';
    }
}
