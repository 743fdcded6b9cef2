/*
 * Volley error callback that holds a BaseActionBarActivity. onErrorResponse has an empty body, so
 * a failed request produces no progress change or message.
 */
package com.garsano.breathesportapp.activities;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class BaseVolleyErrorListener
        implements Response.ErrorListener {
    final BaseActionBarActivity baseActivity;

    BaseVolleyErrorListener(BaseActionBarActivity paramBaseActionBarActivity) {
        this.baseActivity = paramBaseActionBarActivity;
    }

    @Override
    public void onErrorResponse(VolleyError paramVolleyError) {
    }
}
