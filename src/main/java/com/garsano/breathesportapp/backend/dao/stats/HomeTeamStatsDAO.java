/*
 * Maps the home team's integer statistics from JSON, with missing keys left at 0; AwayTeamStatsDAO
 * has the same fields.
 */
package com.garsano.breathesportapp.backend.dao.stats;

import com.google.gson.annotations.SerializedName;

public class HomeTeamStatsDAO {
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

    @Override
    public String toString() {
        // Labels the output HomeTeamDAO and quotes each integer as if it were text, for example
        // possession='55', bookings='2'.
        return "HomeTeamDAO{" +
                "possession='" + possession + '\'' +
                ", bookings='" + bookings + '\'' +
                ", corners='" + corners + '\'' +
                ", dismissals='" + dismissals + '\'' +
                ", shotsOnTarget='" + shotsOnTarget + '\'' +
                ", offsides='" + offsides + '\'' +
                '}';
    }
}
