package com.garsano.breathesportapp.fragments;

import com.garsano.breathesportapp.backend.dao.event.LiveEventDAO;

class LiveEventOpenRunnable implements Runnable {

    final EventDetailFragment fragment;
    final LiveEventDAO item;

    LiveEventOpenRunnable(EventDetailFragment eventdetailfragment, LiveEventDAO liveeventdao) {
        fragment = eventdetailfragment;
        item = liveeventdao;
    }

    @Override
    public void run() {
        // Loads cricket match info for the captured item's matchId; the item is fixed at construction.
        fragment.loadCricketMatchInfo(item.matchId);
    }
}
