/*
 * Receives the latest-topics response for the dashboard and passes its post array to
 * DashboardFragment.showPosts.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.user.LatestTopicsResponse;

class DashboardResponseListener implements Response.Listener<LatestTopicsResponse> {

    final DashboardFragment fragment;

    DashboardResponseListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(LatestTopicsResponse topicsResponse) {
        // Any exception is printed and swallowed. Both indicators are stopped either way.
        try {
            try {
                fragment.showPosts(topicsResponse.latestTopics);
            } finally {
                // The finally block runs even when showPosts throws, for example on a null post
                // array, so the spinners stop in that case too.
                fragment.swipeRefresh.setRefreshing(false);
                fragment.hideProgress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
