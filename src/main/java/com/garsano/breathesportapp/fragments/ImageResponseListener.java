/*
 * Shows and fills the fragment's stats layout when the match-stats response carries stats.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.stats.MatchStatsWrapperDAO;

class ImageResponseListener implements Response.Listener<MatchStatsWrapperDAO> {

    final EventDetailFragment fragment;

    ImageResponseListener(EventDetailFragment eventdetailfragment) {
        fragment = eventdetailfragment;
    }

    @Override
    public void onResponse(MatchStatsWrapperDAO matchstatswrapperdao) {
        // When matchStats is null the layout's visibility is left untouched. Any earlier GONE set
        // by ImageErrorListener therefore stays in effect.
        if (matchstatswrapperdao.matchStats != null) {
            fragment.statsLayout.setVisibility(View.VISIBLE);
            fragment.bindMatchStats(fragment.statsLayout, matchstatswrapperdao.matchStats);
        }
    }
}
