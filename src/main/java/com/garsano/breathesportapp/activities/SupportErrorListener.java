/*
 * Volley error callback for SupportActivity. It hides the progress indicator, then shows the
 * error's message, which can be null when the VolleyError has none.
 */
package com.garsano.breathesportapp.activities;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SupportErrorListener
        implements Response.ErrorListener {
    final SupportActivity supportActivity;

    SupportErrorListener(SupportActivity paramSupportActivity) {
        this.supportActivity = paramSupportActivity;
    }

    @Override
    public void onErrorResponse(VolleyError paramVolleyError) {
        supportActivity.hideProgress();
        supportActivity.showError(paramVolleyError.getMessage());
    }
}
