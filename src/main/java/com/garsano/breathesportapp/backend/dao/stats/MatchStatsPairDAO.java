/*
 * Pairs home and away statistics read from the "HomeTeam" and "AwayTeam" keys of one JSON object.
 */
package com.garsano.breathesportapp.backend.dao.stats;

import com.google.gson.annotations.SerializedName;

public class MatchStatsPairDAO {
    @SerializedName("HomeTeam")
    public HomeTeamStatsDAO homeTeam;
    @SerializedName("AwayTeam")
    public AwayTeamStatsDAO awayTeam;
}
