/*
 * One scoring entry that names a player and the minute. It also carries a condensedTime text that
 * only the two-argument constructor sets.
 */
package com.garsano.breathesportapp.backend.dao.matchinfo;

import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

public class ScoreObject extends SugarRecord {

    @SerializedName("Player")
    public String player;

    @SerializedName("Minutes")
    public Integer minutes;

    public String condensedTime;


    public ScoreObject(String player, String condensedTime) {
        this.player = player;
        this.condensedTime = condensedTime;
    }

    /**
     * Equality looks at player alone. Two entries for the same player at minutes 10 and 55 are
     * equal, so a HashSet keeps only one of them.
     */
    @Override
    public boolean equals(Object o) {

        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;

        ScoreObject that = (ScoreObject) o;

        return player.equals(that.player);
    }

    /**
     * Hashes only player, matching equals, so hash-based collections treat equal entries
     * consistently.
     */
    @Override
    public int hashCode() {
        return player.hashCode();
    }

    @Override
    public String toString() {
        return "ScoreObject{" +
                "player='" + player + '\'' +
                ", condensedTime='" + condensedTime + '\'' +
                '}';
    }
}
