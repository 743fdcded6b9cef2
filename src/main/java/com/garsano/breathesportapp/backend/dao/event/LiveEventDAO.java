/*
 * Maps a live event from JSON: titles, image and share links, publish, start and end dates, two
 * thread ids, the match id, hosts, and team names, badges and scores. Gson fills each field from
 * its named key and leaves fields for missing keys null, or 0 for categoryId. Comments,
 * LiveEventWrapperDAO and LiveEventItemsDAO arrays hold it.
 */
package com.garsano.breathesportapp.backend.dao.event;

import com.garsano.breathesportapp.backend.dao.dictionary.DictionaryEntry;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.Date;

public class LiveEventDAO {
    @SerializedName("Id")
    public String myId;
    @SerializedName("CategoryId")
    public int categoryId;
    @SerializedName("Title")
    public String title;
    @SerializedName("Subtitle")
    public String subtitle;
    @SerializedName("Description")
    public String description;
    @SerializedName("ImageUrl")
    public String imageUrl;
    @SerializedName("DatePublished")
    public Date datePublished;
    @SerializedName("DateStart")
    public Date dateStart;
    @SerializedName("DateEnd")
    public Date dateEnd;
    @SerializedName("FanZoneThreadId")
    public String fanZoneThreadId;
    @SerializedName("LockerRoomThreadId")
    public String lockerRoomThreadId;
    @SerializedName("MatchId")
    public String matchId;
    @SerializedName("Hosts")
    public HostDAO[] hosts;
    @SerializedName("ShareUrl")
    public String shareUrl;
    @SerializedName("HomeTeamBadgeUrl")
    public String homeTeamBadgeUrl;
    @SerializedName("AwayTeamBadgeUrl")
    public String awayTeamBadgeUrl;
    @SerializedName("RelatedContent")
    public DictionaryEntry relatedContent;
    @SerializedName("ShareSuffix")
    public String shareSuffix;
    @SerializedName("HomeTeamName")
    public String homeTeamName;
    @SerializedName("AwayTeamName")
    public String awayTeamName;
    /**
     * Scores arrive as strings, so arithmetic needs parsing, and a missing score is null, not 0.
     */
    @SerializedName("HomeTeamScore")
    public String homeTeamScore;
    @SerializedName("AwayTeamScore")
    public String awayTeamScore;
    @SerializedName("MatchStatus")
    public String matchStatus;

    @Override
    public String toString() {
        // Prints fields only up to shareUrl; the badge, relatedContent, shareSuffix, team, score
        // and status fields are left out. hosts uses Arrays.toString, which gives "null" for a
        // null array and otherwise HostDAO.toString for each element.
        return "LiveEventDAO{" +
                "myId='" + myId + '\'' +
                ", categoryId=" + categoryId +
                ", title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", description='" + description + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", datePublished=" + datePublished +
                ", dateStart=" + dateStart +
                ", dateEnd=" + dateEnd +
                ", fanZoneThreadId='" + fanZoneThreadId + '\'' +
                ", lockerRoomThreadId='" + lockerRoomThreadId + '\'' +
                ", matchId='" + matchId + '\'' +
                ", hosts=" + Arrays.toString(hosts) +
                ", shareUrl='" + shareUrl + '\'' +
                '}';
    }
}
