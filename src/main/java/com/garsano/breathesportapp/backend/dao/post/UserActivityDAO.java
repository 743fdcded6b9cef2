/*
 * Holds six boolean activity flags read from JSON keys such as HasLiked and HasRead, all false on
 * a new instance, and is stored by Sugar in table useractivitydao; PostDAO reads and sets hasLiked
 * and hasDisliked.
 */
package com.garsano.breathesportapp.backend.dao.post;

import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;
import com.orm.dsl.Table;

@Table(name = "useractivitydao")
public class UserActivityDAO extends SugarRecord {

    @SerializedName("HasLiked")
    public boolean hasLiked;

    @SerializedName("HasCommented")
    public boolean hasCommented;

    @SerializedName("HasDisliked")
    public boolean hasDisliked;

    @SerializedName("HasRead")
    public boolean hasRead;

    @SerializedName("HasFlagged")
    public boolean hasFlagged;

    @SerializedName("HasShared")
    public boolean hasShared;

}
