/*
 * One football team in a match: its identity, formation, badge, full-time and half-time scores as
 * text, and its list of events.
 */
package com.garsano.breathesportapp.backend.dao.matchinfo;

import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

public class FootballMatchInfoTeamObject extends SugarRecord {
    @SerializedName("Id")
    public String teamId;

    @SerializedName("Name")
    public String name;

    @SerializedName("Formation")
    public String formation;

    @SerializedName("Badge")
    public String badge;

    @SerializedName("Score")
    public String score;

    @SerializedName("HalfTimeScore")
    public String halfTimeScore;

    /**
     * This is null, not empty, when the JSON has no Events key, so callers must check it before
     * looping.
     */
    @SerializedName("Events")
    public FootballMatchInfoEventObject[] events;
}
