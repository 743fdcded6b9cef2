/*
 * Maps a JSON match event: a string type, an integer EventTime that is 0 when missing, player
 * strings and the team; CommentDAO holds one as "Event".
 */
package com.garsano.breathesportapp.backend.dao.event;

import com.google.gson.annotations.SerializedName;

public class MatchEventDAO {
    @SerializedName("Type")
    public String type;
    @SerializedName("EventTime")
    public int eventTime;
    @SerializedName("PlayerIn")
    public String playerIn;
    @SerializedName("PlayerOut")
    public String playerOut;
    @SerializedName("Player")
    public String player;
    @SerializedName("Team")
    public String team;
}
