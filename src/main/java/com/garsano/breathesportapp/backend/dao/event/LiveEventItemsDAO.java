/*
 * Wrapper that maps the JSON "Items" array into live event objects.
 */
package com.garsano.breathesportapp.backend.dao.event;

import com.google.gson.annotations.SerializedName;

public class LiveEventItemsDAO {
    @SerializedName("Items")
    public LiveEventDAO[] items;
}
