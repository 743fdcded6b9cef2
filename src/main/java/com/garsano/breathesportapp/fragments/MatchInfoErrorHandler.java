/*
 * Handles failure of the match-data request by hiding progress and showing a fixed error message.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MatchInfoErrorHandler implements Response.ErrorListener {

    final EventDetailFragment fragment;

    MatchInfoErrorHandler(EventDetailFragment eventdetailfragment) {
        fragment = eventdetailfragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.getBaseActivity().hideProgress();
        fragment.getBaseActivity().showError("There was a problem trying to fetch match Data");
    }
}
