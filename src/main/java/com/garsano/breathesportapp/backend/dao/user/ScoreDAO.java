/*
 * Activity score stored by Sugar ORM in the SCORE_DAO table and filled by Gson: four double
 * components, a total, and a nested TierDAO read from the Tier key.
 */
package com.garsano.breathesportapp.backend.dao.user;

import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;
import com.orm.dsl.Table;

@Table(name = "SCORE_DAO")
public class ScoreDAO extends SugarRecord {

    @SerializedName("Opinion")
    public double opinion;

    @SerializedName("Contribution")
    public double contribution;

    @SerializedName("Sharing")
    public double sharing;

    @SerializedName("Influence")
    public double influence;

    @SerializedName("Tier")
    public TierDAO tier;

    @SerializedName("TotalScore")
    public double totalScore;

}
