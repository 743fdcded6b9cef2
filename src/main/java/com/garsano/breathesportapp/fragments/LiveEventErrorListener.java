/*
 * Handles failure of the live-event request by hiding the base activity's progress and showing a
 * fixed error message.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LiveEventErrorListener implements Response.ErrorListener {

    final EventDetailFragment fragment;

    LiveEventErrorListener(EventDetailFragment eventdetailfragment) {
        fragment = eventdetailfragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.getBaseActivity().hideProgress();
        fragment.getBaseActivity().showError("An error occurred while creating Live Event screen");
    }
}
