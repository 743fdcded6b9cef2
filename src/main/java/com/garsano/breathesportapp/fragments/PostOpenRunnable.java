/*
 * Loads rugby match info for the matchId of the item captured at construction.
 */
package com.garsano.breathesportapp.fragments;

import com.garsano.breathesportapp.backend.dao.event.LiveEventDAO;

class PostOpenRunnable implements Runnable {

    final EventDetailFragment fragment;
    final LiveEventDAO item;

    PostOpenRunnable(EventDetailFragment eventdetailfragment, LiveEventDAO liveeventdao) {
        fragment = eventdetailfragment;
        item = liveeventdao;
    }

    @Override
    public void run() {
        fragment.loadRugbyMatchInfo(item.matchId);
    }
}
