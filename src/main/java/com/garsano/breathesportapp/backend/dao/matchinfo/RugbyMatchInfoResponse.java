/*
 * Wrapper for a rugby reply; Gson maps its MatchInfo object into rugbyMatchInfo.
 */
package com.garsano.breathesportapp.backend.dao.matchinfo;

public class RugbyMatchInfoResponse {
    @com.google.gson.annotations.SerializedName("MatchInfo")
    public RugbyMatchInfoObject rugbyMatchInfo;

}
