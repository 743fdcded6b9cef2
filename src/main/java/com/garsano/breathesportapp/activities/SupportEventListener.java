/*
 * Handles a fetched live event for SupportActivity. With an event present, it passes the title,
 * the Event content type name and the event's myId to trackEvent. It passes the same values, plus
 * the category name looked up from categoryId, to tagViewedContent. It then opens the event screen
 * with no audience or comment id.
 */
package com.garsano.breathesportapp.activities;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.event.LiveEventWrapperDAO;
import com.garsano.breathesportapp.utils.ContentView;
import com.garsano.breathesportapp.utils.Globals;

class SupportEventListener
        implements Response.Listener<LiveEventWrapperDAO> {
    final SupportActivity supportActivity;

    SupportEventListener(SupportActivity paramSupportActivity) {
        this.supportActivity = paramSupportActivity;
    }

    @Override
    public void onResponse(LiveEventWrapperDAO paramLiveEventWrapperDAO) {
        if (paramLiveEventWrapperDAO.liveEvent != null) {
            String str1 = paramLiveEventWrapperDAO.liveEvent.title;
            String str2 = ContentView.Event.name();
            this.supportActivity.trackEvent(str1, str2, paramLiveEventWrapperDAO.liveEvent.myId);
            this.supportActivity.tagViewedContent(str1, str2, paramLiveEventWrapperDAO.liveEvent.myId,
                    Globals.getCategoryNameById(Integer.toString(paramLiveEventWrapperDAO.liveEvent.categoryId)));
            this.supportActivity.showEventScreen(paramLiveEventWrapperDAO.liveEvent, null, null);
        } else {
            // A response without an event gets the same "Live Event" fetch error as a failed
            // request.
            this.supportActivity.showFetchError2("Live Event");
        }
    }
}
