/*
 * Handles a failed category upload from saveCategoryOrder: the spinner is hidden first, then the
 * Volley error message is shown through the base activity.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CategoriesSaveErrorListener implements Response.ErrorListener {
    final WalkthroughSocialFragment fragment;

    CategoriesSaveErrorListener(WalkthroughSocialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        fragment.hideProgress();
        fragment.getBaseActivity().showError(volleyError.getMessage());
    }
}
