/*
 * Handles a failed dictionary categories request from loadDictionaryCategories by hiding the
 * spinner; no message is shown and the user categories are not fetched.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DictionaryCategoriesErrorListener implements Response.ErrorListener {
    final WalkthroughSocialFragment fragment;

    DictionaryCategoriesErrorListener(WalkthroughSocialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        fragment.hideProgress();
    }
}
