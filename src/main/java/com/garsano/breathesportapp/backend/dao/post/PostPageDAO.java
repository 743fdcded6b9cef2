/*
 * Holds one page of posts from JSON: the Items array with the Total, Page and Size numbers, which
 * are taken as given and never checked here.
 */
package com.garsano.breathesportapp.backend.dao.post;

import com.google.gson.annotations.SerializedName;

public class PostPageDAO {

    @SerializedName("Items")
    public PostDAO[] items;

    @SerializedName("Total")
    public int total;

    @SerializedName("Page")
    public int page;

    @SerializedName("Size")
    public int size;
}
