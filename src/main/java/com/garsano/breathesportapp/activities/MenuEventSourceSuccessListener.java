/*
 * Volley success callback for a live-event fetch made by MenuActivity. It unwraps the event and
 * hands it to openEventOrComment with no extra arguments.
 */
package com.garsano.breathesportapp.activities;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.event.LiveEventWrapperDAO;

/**
 * Opens the fetched live event. A response without an event is ignored.
 */
class MenuEventSourceSuccessListener implements Response.Listener<LiveEventWrapperDAO> {
    final MenuActivity menuActivity;
    /**
     * Fixed per request by the caller and passed on unchanged with the event.
     */
    final boolean criticalSource;

    MenuEventSourceSuccessListener(MenuActivity paramMenuActivity, boolean criticalSource) {
        this.menuActivity = paramMenuActivity;
        this.criticalSource = criticalSource;
    }

    @Override
    public void onResponse(LiveEventWrapperDAO paramLiveEventWrapperDAO) {
        if (paramLiveEventWrapperDAO.liveEvent != null) {
            this.menuActivity.openEventOrComment(paramLiveEventWrapperDAO.liveEvent, null, null, this.criticalSource);
        }
    }
}
