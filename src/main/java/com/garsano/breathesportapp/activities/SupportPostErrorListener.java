/*
 * Volley error callback for post fetches. Every error leads to showFetchError2 with the label
 * "Post", and the error's details are not read.
 */
package com.garsano.breathesportapp.activities;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SupportPostErrorListener
        implements Response.ErrorListener {
    final SupportActivity supportActivity;

    SupportPostErrorListener(SupportActivity paramSupportActivity) {
        this.supportActivity = paramSupportActivity;
    }

    @Override
    public void onErrorResponse(VolleyError paramVolleyError) {
        this.supportActivity.showFetchError2("Post");
    }
}
