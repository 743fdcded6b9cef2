/*
 * A comment that Gson fills from JSON keys and Sugar ORM stores in the commentdao table, with
 * links to a post, a live event or a match event. Like and dislike calls change the local counts
 * and the per-user flags in userActivity. That object is created on first use by like, dislike,
 * hasLiked or hasDisliked. compareTo sorts by dateCreated, and odd and fakePost are local flags
 * changed only through their setters.
 */
package com.garsano.breathesportapp.backend.dao.comment;

import com.garsano.breathesportapp.backend.dao.Likeable;
import com.garsano.breathesportapp.backend.dao.event.LiveEventDAO;
import com.garsano.breathesportapp.backend.dao.event.MatchEventDAO;
import com.garsano.breathesportapp.backend.dao.post.PostDAO;
import com.garsano.breathesportapp.backend.dao.post.UserActivityDAO;
import com.garsano.breathesportapp.utils.Globals;
import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;
import com.orm.dsl.Table;

import java.util.Date;

@Table(name = "commentdao")
public class CommentDAO extends SugarRecord implements Likeable, Comparable<CommentDAO> {
    @SerializedName("Id")
    public String myId;
    @SerializedName("Message")
    public String message_;
    @SerializedName("DateCreated")
    public Date dateCreated;
    @SerializedName("Author")
    public AuthorDAO author;
    @SerializedName("NoOfLikes")
    public int noOfLikes;
    @SerializedName("NoOfDislikes")
    public int noOfDislikes;
    @SerializedName("NoOfComments")
    public int noOfComments;
    @SerializedName("Audience")
    public String audience;
    @SerializedName("UserActivity")
    public UserActivityDAO userActivity;
    @SerializedName("Post")
    public PostDAO postDAO;
    @SerializedName("LiveEvent")
    public LiveEventDAO liveEventDAO;
    @SerializedName("Type")
    public String type;
    @SerializedName("Event")
    public MatchEventDAO matchEvent;

    private boolean odd;
    private boolean fakePost;

    public PostDAO getPostDAO() {
        return postDAO;
    }

    public void setPostDAO(PostDAO postDAO) {
        this.postDAO = postDAO;
    }

    public LiveEventDAO getLiveEventDAO() {
        return liveEventDAO;
    }

    public void setLiveEventDAO(LiveEventDAO liveEventDAO) {
        this.liveEventDAO = liveEventDAO;
    }

    /**
     * Gives the same output as JsonDAO.toJson, which this class cannot inherit because it already
     * extends SugarRecord.
     */
    public String toJSON() {
        return Globals.getGson().toJson(this);
    }

    @Override
    public void like() {
        // Raises the count by one and sets hasLiked, but leaves any existing dislike and its count
        // as they are; for example, 3 likes become 4.
        noOfLikes++;
        if (userActivity == null)
            userActivity = new UserActivityDAO();
        userActivity.hasLiked = true;
    }

    @Override
    public void dislike() {
        noOfDislikes++;
        if (userActivity == null)
            userActivity = new UserActivityDAO();
        userActivity.hasDisliked = true;
    }

    @Override
    public String getMyId() {
        return myId;
    }

    public String getMessage() {
        // A null message is replaced by "" and stored, so callers never get null and later reads
        // of message_ see the empty string.
        if (message_ == null)
            message_ = "";
        return message_;
    }

    @Override
    public boolean hasLiked() {
        // Reading the flag creates an empty UserActivityDAO when none exists, so after this query
        // unLike and unDislike find a non-null object.
        if (userActivity == null)
            userActivity = new UserActivityDAO();
        return userActivity.hasLiked;
    }

    @Override
    public boolean hasDisliked() {
        if (userActivity == null)
            userActivity = new UserActivityDAO();
        return userActivity.hasDisliked;
    }

    @Override
    public boolean isPost() {
        // Comments always answer false here.
        return false;
    }

    @Override
    public boolean isFakePost() {
        return fakePost;
    }

    public void setFakePost(boolean fakePost) {
        this.fakePost = fakePost;
    }

    @Override
    public void unLike() {
        // Needs userActivity to exist already, as it does after like() or hasLiked(); the count
        // then drops by one, for example from 4 to 3.
        userActivity.hasLiked = false;
        noOfLikes--;
    }

    @Override
    public void unDislike() {
        userActivity.hasDisliked = false;
        noOfDislikes--;
    }

    @Override
    public int getDislikesCount() {
        return noOfDislikes;
    }

    @Override
    public int getLikesCount() {
        return noOfLikes;
    }

    public void setOdd(boolean odd) {
        this.odd = odd;
    }

    public boolean isOdd() {
        return odd;
    }

    // Orders newer comments first.
    @Override
    public int compareTo(CommentDAO dao) {
        // An older this returns 1 and sorts after dao: this on day 1 against dao on day 2 gives 1.
        // Equal dates fall through to 0. A null dateCreated on either side makes before throw a
        // NullPointerException, which is printed, and the pair counts as equal.
        try {
            if (this.dateCreated.before(dao.dateCreated))
                return 1;
            else if (dao.dateCreated.before(this.dateCreated))
                return -1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "CommentDAO{" +
                "myId='" + myId + '\'' +
                ", message_='" + message_ + '\'' +
                ", dateCreated=" + dateCreated +
                ", author=" + author +
                ", noOfLikes=" + noOfLikes +
                ", noOfDislikes=" + noOfDislikes +
                ", noOfComments=" + noOfComments +
                ", audience='" + audience + '\'' +
                ", userActivity=" + userActivity +
                ", postDAO=" + postDAO +
                ", liveEventDAO=" + liveEventDAO +
                ", type='" + type + '\'' +
                ", matchEvent=" + matchEvent +
                ", odd=" + odd +
                ", fakePost=" + fakePost +
                '}';
    }
}
