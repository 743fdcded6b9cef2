/*
 * Binds the live event from a match-details response into the event-detail fragment and hides
 * progress.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.event.LiveEventWrapperDAO;

class MatchDetailsResponseListener implements Response.Listener<LiveEventWrapperDAO> {

    final EventDetailFragment fragment;

    MatchDetailsResponseListener(EventDetailFragment eventdetailfragment) {
        fragment = eventdetailfragment;
    }

    @Override
    public void onResponse(LiveEventWrapperDAO liveeventwrapperdao) {
        // When liveEvent is null nothing happens, so the progress indicator stays visible.
        if (liveeventwrapperdao.liveEvent != null) {
            fragment.getBaseActivity().hideProgress();
            fragment.eventInfo = liveeventwrapperdao.liveEvent;
            fragment.bindEvent(fragment.eventInfo);
        }
    }
}
