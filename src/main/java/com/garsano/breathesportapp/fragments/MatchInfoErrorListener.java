/*
 * Receives Volley errors for the match-info request and discards them without touching the
 * fragment.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MatchInfoErrorListener implements Response.ErrorListener {

    final EventDetailFragment fragment;

    MatchInfoErrorListener(EventDetailFragment eventdetailfragment) {
        fragment = eventdetailfragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
