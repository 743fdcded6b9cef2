/*
 * One rugby team with its scores as numbers and separate ScoreObject lists for tries, conversions,
 * penalties and drop goals.
 */
package com.garsano.breathesportapp.backend.dao.matchinfo;

import com.orm.SugarRecord;

public class RugbyTeamObject extends SugarRecord {

    @com.google.gson.annotations.SerializedName("Id")
    public String teamId;

    @com.google.gson.annotations.SerializedName("Name")
    public String name;

    /**
     * These are Integer wrappers, so missing scores are null rather than 0, and unboxing them
     * without a check throws.
     */
    @com.google.gson.annotations.SerializedName("HalfTimeScore")
    public Integer halfTimeScore;

    @com.google.gson.annotations.SerializedName("Score")
    public Integer score;

    @com.google.gson.annotations.SerializedName("Tries")
    public ScoreObject[] tries;

    @com.google.gson.annotations.SerializedName("Conversions")
    public ScoreObject[] conversions;

    @com.google.gson.annotations.SerializedName("Penalties")
    public ScoreObject[] penalties;

    @com.google.gson.annotations.SerializedName("DropGoals")
    public ScoreObject[] dropGoals;

    @com.google.gson.annotations.SerializedName("BadgeUrl")
    public String badgeURL;
}
