/*
 * Error side of the ambassador list request sent by loadAmbassadors, paired with
 * AmbassadorsLoadedListener; it keeps a reference to the issuing fragment.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AmbassadorsErrorListener implements Response.ErrorListener {
    final WalkthroughAmbassadorFragment fragment;

    AmbassadorsErrorListener(WalkthroughAmbassadorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }

}
