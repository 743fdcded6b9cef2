/*
 * Handles a failed dashboard request by stopping both the progress indicator and the
 * pull-to-refresh spinner, then logging the error message; no retry is made.
 */
package com.garsano.breathesportapp.fragments;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DashboardErrorListener implements Response.ErrorListener {

    final DashboardFragment fragment;

    DashboardErrorListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        fragment.hideProgress();
        fragment.swipeRefresh.setRefreshing(false);
        Log.e("Dashboard", "exception: " + volleyError.getMessage());
    }
}
