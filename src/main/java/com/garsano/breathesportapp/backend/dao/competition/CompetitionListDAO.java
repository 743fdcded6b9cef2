/*
 * Wrapper that maps the JSON "Competitions" array into competition objects.
 */
package com.garsano.breathesportapp.backend.dao.competition;

import com.google.gson.annotations.SerializedName;

public class CompetitionListDAO {
    @SerializedName("Competitions")
    public CompetitionDAO[] competitions;
}
