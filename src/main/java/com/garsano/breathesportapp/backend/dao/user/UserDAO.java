/*
 * User profile stored by Sugar ORM in the USER_DAO table and decoded by Gson. Several keys differ
 * from the field names: FollowersCount maps to followers, FollowingCount to following, and
 * Activity to the nested ScoreDAO. Sports decodes into an int array.
 */
package com.garsano.breathesportapp.backend.dao.user;

import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;
import com.orm.dsl.Table;

@Table(name = "USER_DAO")
public class UserDAO extends SugarRecord {

    @SerializedName("Id")
    public String userId;

    @SerializedName("UserName")
    public String username;

    @SerializedName("Email")
    public String email;

    @SerializedName("Name")
    public String name;

    @SerializedName("Bio")
    public String bio;

    @SerializedName("Score")
    public double score;

    @SerializedName("AvatarUrl")
    public String avatarUrl;

    @SerializedName("HeaderImageUrl")
    public String headerImageUrl;

    @SerializedName("FollowersCount")
    public int followers;

    @SerializedName("FollowingCount")
    public int following;

    @SerializedName("Type")
    public String type;

    @SerializedName("Activity")
    public ScoreDAO scoreDao;

    @SerializedName("Sports")
    public int[] sports;
}
