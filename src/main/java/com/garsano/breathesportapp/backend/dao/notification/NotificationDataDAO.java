/*
 * Holds a notification's type name and location string, and derives routing details from the
 * location: an action code, the kind of target it names and the text after its last colon.
 */
package com.garsano.breathesportapp.backend.dao.notification;

import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;
import com.orm.dsl.Ignore;

/**
 * Routing data for a notification. It is stored in its own table (no @Table: Sugar keeps a link to
 * it from NotificationDAO only for a plain SugarRecord), and its action is derived from the location string.
 */
public class NotificationDataDAO extends SugarRecord {

    @SerializedName("Type")
    public String type;

    @SerializedName("Location")
    public String location;

    @Ignore
    public static final int ACTION_TYPE_NONE = 0;

    @Ignore
    public static final int ACTION_TYPE_PROFILE = 1;

    @Ignore
    public static final int ACTION_TYPE_COMMENT = 2;

    @Ignore
    public static final int BADGE_TYPE_USER_LEVEL = -1;

    public NotificationDataDAO() {
    }

    /**
     * Null or empty gives ACTION_TYPE_NONE, "profile" in any letter case gives
     * ACTION_TYPE_PROFILE, and a location starting with lowercase "comment", such as "comment:42",
     * gives ACTION_TYPE_COMMENT; "Comment:42" gives none.
     */
    public int getLocationType() {
        int ret = ACTION_TYPE_NONE;
        if (location == null || location.length() == 0) {
        } else if (location.compareToIgnoreCase("profile") == 0) {
            ret = ACTION_TYPE_PROFILE;
        } else if (location.indexOf("comment") == 0) {
            ret = ACTION_TYPE_COMMENT;
        }
        return ret;
    }

    public NotificationType getType() {
        return NotificationType.valueOf(type);
    }

    public String whatType() {
        String ret = null;
        // Returns null unless the location has a colon whose first occurrence is not the final
        // character, so "post:" gives null.
        if (location == null || location.length() == 0
                || location.indexOf(':') == -1
                || location.indexOf(':') == location.length() - 1) {
        } else {
            // Substrings are tested case-sensitively in the order post, comment, event, so
            // "comment:post" yields "post" and a location naming none of them yields null.
            if (location.contains("post")) {
                ret = "post";
                Log.i("NotificationDataDAO", ret);
            } else if (location.contains("comment")) {
                ret = "comment";
                Log.i("NotificationDataDAO", ret);
            } else if (location.contains("event")) {
                ret = "event";
                Log.i("NotificationDataDAO", ret);
            }
        }
        return ret;
    }

    public String getCommentId() {
        String ret = null;
        if (location == null || location.length() == 0
                || location.indexOf(':') == -1
                || location.indexOf(':') == location.length() - 1) {
        } else {

            // Takes the text after the last colon, so "comment:abc:17" gives "17"; the guard
            // checks only the first colon, so "a:b:" passes and gives an empty string.
            ret = location.substring(location.lastIndexOf(':') + 1);
        }
        return ret;
    }


}
