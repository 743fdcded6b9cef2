/*
 * Handles failure of the match-stats request by logging the stack trace and hiding the fragment's
 * stats layout.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ImageErrorListener implements Response.ErrorListener {

    final EventDetailFragment fragment;

    ImageErrorListener(EventDetailFragment eventdetailfragment) {
        fragment = eventdetailfragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        fragment.statsLayout.setVisibility(View.GONE);
    }
}
