/*
 * Volley error callback bound to a BaseActionBarActivity. Its handler has an empty body, so any
 * request error it receives is ignored and nothing is shown.
 */
package com.garsano.breathesportapp.activities;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class BaseActionBarErrorListener
        implements Response.ErrorListener {
    final BaseActionBarActivity activity;

    BaseActionBarErrorListener(BaseActionBarActivity paramBaseActionBarActivity) {
        this.activity = paramBaseActionBarActivity;
    }

    @Override
    public void onErrorResponse(VolleyError paramVolleyError) {
    }
}
