/*
 * Receives Volley errors for the event-detail request and discards them, leaving the fragment's
 * progress and views unchanged.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DetailsErrorListener implements Response.ErrorListener {

    final EventDetailFragment fragment;

    DetailsErrorListener(EventDetailFragment eventdetailfragment) {
        fragment = eventdetailfragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
