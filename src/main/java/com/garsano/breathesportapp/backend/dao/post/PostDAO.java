/*
 * Models a post read from the server's JSON and stored by Sugar in table postdao, and implements
 * Likeable by changing the like and dislike counts together with flags in a nested UserActivityDAO
 * that is created on demand. It also carries a live event, hosts, and odd and fake-post flags
 * through accessors, orders posts by publish date and then id in compareTo, and serializes itself
 * with the shared Gson.
 */
package com.garsano.breathesportapp.backend.dao.post;

import android.util.Log;

import com.garsano.breathesportapp.backend.dao.Likeable;
import com.garsano.breathesportapp.backend.dao.dictionary.DictionaryEntry;
import com.garsano.breathesportapp.backend.dao.event.HostDAO;
import com.garsano.breathesportapp.backend.dao.event.LiveEventDAO;
import com.garsano.breathesportapp.utils.Globals;
import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;
import com.orm.dsl.Table;

import java.util.Date;

@Table(name = "postdao")
public class PostDAO
        extends SugarRecord
        implements Likeable {

    /**
     * The server's id from key Id, separate from the Long id that SugarRecord keeps for the stored
     * row.
     */
    @SerializedName("Id")
    public String myId;

    @SerializedName("CategoryId")
    public int categoryId;

    @SerializedName("Title")
    public String title;

    @SerializedName("ImageUrl")
    public String imageUrl;

    @SerializedName("VideoUrl")
    public String videoUrl;

    @SerializedName("DatePublished")
    public Date datePublished;

    @SerializedName("NoOfLikes")
    public int noOfLikes;

    @SerializedName("NoOfDislikes")
    public int noOfDislikes;

    @SerializedName("NoOfComments")
    public int noOfComments;

    @SerializedName("NoOfShares")
    public int noOfShares;

    @SerializedName("FanZoneThreadId")
    public String fanZoneThreadId;

    @SerializedName("LockerRoomThreadId")
    public String lockerRoomThreadId;

    @SerializedName("ShareSuffix")
    public String shareSuffix;

    @SerializedName("DateUpdated")
    public Date dateUpdated;

    @SerializedName("ShareUrl")
    public String shareUrl;

    @SerializedName("IsTopic")
    public boolean isTopic;

    @SerializedName("SharingTitle")
    public String sharingTitle;

    @SerializedName("EmbedCode")
    public String embedCode;

    @SerializedName("HtmlContent")
    public String htmlContent;

    /**
     * Can be null after parsing; like, dislike, hasLiked and hasDisliked create an empty one,
     * while unLike and unDislike read it directly and need it to exist.
     */
    @SerializedName("UserActivity")
    public UserActivityDAO userActivity;

    private boolean odd;

    private LiveEventDAO liveEventDAO;

    private HostDAO[] hosts;

    /**
     * Returned by isFakePost and false unless setFakePost sets it.
     */
    private boolean fakePost;

    @SerializedName("RelatedContent")
    public DictionaryEntry relatedContent;

    public PostDAO() {
        super();
    }


    public void setMyId(String s) {
        myId = s;
    }

    public void setTitle(String s) {
        title = s;
    }

    /**
     * The setters assign fields as given, without checks; the Date passed here is stored, not
     * copied, so later changes the caller makes to it show in the post.
     */
    public void setDatePublished(Date d) {
        datePublished = d;
    }

    public void setFanZoneThreadId(String id) {
        fanZoneThreadId = id;
    }

    public void setLockerRoomThreadId(String id) {
        lockerRoomThreadId = id;
    }

    public void setShareUrl(String s) {
        shareUrl = s;
    }

    public void setNoOfLikes(int i) {
        noOfLikes = i;
    }

    public void setNoOfDislikes(int i) {
        noOfDislikes = i;
    }

    public void setNoOfComments(int i) {
        noOfComments = i;
    }

    public void setNoOfShares(int i) {
        noOfShares = i;
    }

    public void setUserActivity(UserActivityDAO dao) {
        userActivity = dao;
    }

    public void setVideoUrl(String s) {
        videoUrl = s;
    }

    public void setImageUrl(String s) {
        imageUrl = s;
    }

    public void setCategoryId(int i) {
        categoryId = i;
    }

    /**
     * The output follows whatever settings the shared Gson from Globals has, such as its date
     * format.
     */
    public String toJSON() {
        return Globals.getGson().toJson(this);
    }

    public HostDAO[] getHosts() {
        return hosts;
    }

    public void setHosts(HostDAO[] hosts) {
        this.hosts = hosts;
    }

    public LiveEventDAO getLiveEventDAO() {
        return liveEventDAO;
    }

    public void setLiveEventDAO(LiveEventDAO liveEventDAO) {
        this.liveEventDAO = liveEventDAO;
    }


    /**
     * Adds one like and sets hasLiked; a repeated call counts again, and the dislike count and
     * flag stay as they are.
     */
    @Override
    public void like() {
        ++noOfLikes;
        if (userActivity == null)
            userActivity = new UserActivityDAO();
        userActivity.hasLiked = true;
    }

    /**
     * Same steps as like, applied to the dislike count and hasDisliked.
     */
    @Override
    public void dislike() {
        ++noOfDislikes;
        if (userActivity == null)
            userActivity = new UserActivityDAO();

        userActivity.hasDisliked = true;
    }

    @Override
    public String getMyId() {
        return myId;
    }

    /**
     * If userActivity is missing, it is replaced by an empty one, so this returns false and later
     * calls share that object; hasDisliked works the same way.
     */
    @Override
    public boolean hasLiked() {
        if (userActivity == null) userActivity = new UserActivityDAO();
        return userActivity.hasLiked;
    }

    @Override
    public boolean hasDisliked() {
        if (userActivity == null) userActivity = new UserActivityDAO();
        return userActivity.hasDisliked;
    }

    @Override
    public boolean isPost() {
        return true;
    }

    @Override
    public boolean isFakePost() {
        return fakePost;
    }

    public void setFakePost(boolean fakePost) {
        this.fakePost = fakePost;
    }

    /**
     * Clears hasLiked and lowers the count with no floor, so a count of 0 becomes -1; with
     * userActivity null this throws NullPointerException.
     */
    @Override
    public void unLike() {
        userActivity.hasLiked = false;
        --noOfLikes;
    }

    /**
     * Same rules as unLike, for hasDisliked and the dislike count.
     */
    @Override
    public void unDislike() {
        userActivity.hasDisliked = false;
        --noOfDislikes;
    }

    @Override
    public int getDislikesCount() {
        return noOfDislikes;
    }

    @Override
    public int getLikesCount() {
        return noOfLikes;
    }

    public void setOdd(boolean value) {
        odd = value;
    }

    public boolean isOdd() {
        return odd;
    }

    // Orders newer posts first; any failure (e.g. missing date or id) yields 0
    public int compareTo(PostDAO other) {

        // When the dates are equal, the ids decide the order. Equal ids give 0 and different ids
        // are compared ignoring case.
        int ret = 1;
        // For example, this published on day 1 and other on day 2 gives 1, so this sorts after
        // other; with equal dates and ids "B" and "a", the result is positive because letter case
        // is ignored.
        try {
            if (this.datePublished.before(other.datePublished)) ret = 1;
            else if (other.datePublished.before(this.datePublished)) ret = -1;
            else ret = this.myId.compareToIgnoreCase(other.myId);
        } catch (Exception e) {
            // Only the message is logged; a null datePublished or a null myId on either side makes
            // the comparison throw NullPointerException.
            Log.i("PostDAO", "ERROR : " + e.getMessage());
            ret = 0;
        }

        return ret;

    }

    /**
     * Prints only part of the state and leaves out, for example, relatedContent, hosts, the live
     * event, dateUpdated and the HTML and embed content; userActivity prints through its own
     * toString.
     */
    @Override
    public String toString() {
        return "PostDAO{" +
                "myId='" + myId + '\'' +
                ", categoryId=" + categoryId +
                ", title='" + title + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", datePublished=" + datePublished +
                ", noOfLikes=" + noOfLikes +
                ", noOfDislikes=" + noOfDislikes +
                ", noOfComments=" + noOfComments +
                ", noOfShares=" + noOfShares +
                ", fanZoneThreadId='" + fanZoneThreadId + '\'' +
                ", lockerRoomThreadId='" + lockerRoomThreadId + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", userActivity=" + userActivity +
                ", odd=" + odd +
                '}';
    }
}
