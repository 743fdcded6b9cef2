/*
 * Handles failure of the live-events request by only hiding the base activity's progress.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LiveLoungeErrorListener implements Response.ErrorListener {

    final LiveLoungeFragment fragment;

    LiveLoungeErrorListener(LiveLoungeFragment livelounge) {
        fragment = livelounge;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The list, the refresh spinner and the no-data view are left as they were.
        fragment.getBaseActivity().hideProgress();
    }
}
