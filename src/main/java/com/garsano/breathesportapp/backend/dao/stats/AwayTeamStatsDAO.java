/*
 * Maps one team's integer match statistics from JSON, with missing keys left at 0. It has the same
 * fields as HomeTeamStatsDAO but no toString of its own.
 */
package com.garsano.breathesportapp.backend.dao.stats;

import com.google.gson.annotations.SerializedName;

public class AwayTeamStatsDAO {
    @SerializedName("Possession")
    public int possession;
    @SerializedName("Bookings")
    public int bookings;
    @SerializedName("Corners")
    public int corners;
    @SerializedName("Dismissals")
    public int dismissals;
    @SerializedName("ShotsOnTarget")
    public int shotsOnTarget;
    @SerializedName("Offsides")
    public int offsides;
}
