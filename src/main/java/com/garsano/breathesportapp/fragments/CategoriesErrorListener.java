/*
 * Handles a failed request for the user's saved categories by showing the Volley error message
 * through the fragment's base activity.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CategoriesErrorListener implements Response.ErrorListener {
    final WalkthroughSocialFragment fragment;

    CategoriesErrorListener(WalkthroughSocialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        fragment.getBaseActivity().showError(volleyError.getMessage());
    }


}
