/*
 * Maps a competition's Id, Name and PaCompetitionId JSON keys to strings; toString prints all
 * three, each quoted.
 */
package com.garsano.breathesportapp.backend.dao.competition;

import com.google.gson.annotations.SerializedName;

public class CompetitionDAO {
    @SerializedName("Id")
    public String competitionId;
    @SerializedName("Name")
    public String competitionName;
    @SerializedName("PaCompetitionId")
    public String paCompetitionId;

    @Override
    public String toString() {
        // The label reads CompetitionObject, not the class name, so log searches must use that
        // text.
        return "CompetitionObject{" +
                "competitionId='" + competitionId + '\'' +
                ", competitionName='" + competitionName + '\'' +
                ", paCompetitionId='" + paCompetitionId + '\'' +
                '}';
    }
}
