/*
 * Score tier stored by Sugar ORM in the TIER_DAO table and filled by Gson: a name, an icon URL,
 * and the same four components plus total that ScoreDAO carries.
 */
package com.garsano.breathesportapp.backend.dao.user;

import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;
import com.orm.dsl.Table;

@Table(name = "TIER_DAO")
public class TierDAO extends SugarRecord {

    @SerializedName("Name")
    public String name;

    @SerializedName("Contribution")
    public double contribution;

    @SerializedName("Sharing")
    public double sharing;

    @SerializedName("Influence")
    public double influence;

    @SerializedName("IconUrl")
    public String iconURL;

    @SerializedName("Opinion")
    public double opinion;

    @SerializedName("TotalScore")
    public double totalScore;

}
