/*
 * Hides the ActivityFragment's spinner when a share request fails; the error itself is not shown.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ShareErrorListener implements Response.ErrorListener {
    final ActivityFragment fragment;

    ShareErrorListener(ActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        fragment.hideProgress();
    }
}
