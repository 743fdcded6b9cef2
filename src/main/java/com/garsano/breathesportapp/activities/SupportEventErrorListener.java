/*
 * Volley error callback for live event fetches. Every error leads to showFetchError2 with the
 * label "Live Event", and the error itself is not read.
 */
package com.garsano.breathesportapp.activities;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SupportEventErrorListener
        implements Response.ErrorListener {
    final SupportActivity supportActivity;

    SupportEventErrorListener(SupportActivity paramSupportActivity) {
        this.supportActivity = paramSupportActivity;
    }

    @Override
    public void onErrorResponse(VolleyError paramVolleyError) {
        this.supportActivity.showFetchError2("Live Event");
    }
}
