/*
 * Wrapper for a cricket reply; Gson maps its MatchInfo object into cricketMatchInfo.
 */
package com.garsano.breathesportapp.backend.dao.matchinfo;

import com.google.gson.annotations.SerializedName;

public class CricketMatchInfoResponse {

    @SerializedName("MatchInfo")
    public CricketMatchInfoObject cricketMatchInfo;
}
