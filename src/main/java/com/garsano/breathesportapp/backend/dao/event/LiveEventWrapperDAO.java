/*
 * Wrapper whose "LiveEvent" key maps to one live event.
 */
package com.garsano.breathesportapp.backend.dao.event;

import com.google.gson.annotations.SerializedName;

public class LiveEventWrapperDAO {
    @SerializedName("LiveEvent")
    public LiveEventDAO liveEvent;
}
