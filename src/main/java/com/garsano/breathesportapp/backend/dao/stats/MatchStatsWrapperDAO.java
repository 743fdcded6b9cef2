/*
 * Outer wrapper that maps the JSON "MatchStats" key to the home and away pair.
 */
package com.garsano.breathesportapp.backend.dao.stats;

import com.google.gson.annotations.SerializedName;

public class MatchStatsWrapperDAO {
    @SerializedName("MatchStats")
    public MatchStatsPairDAO matchStats;
}
