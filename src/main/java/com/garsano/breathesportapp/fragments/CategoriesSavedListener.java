/*
 * Completes the category upload started by saveCategoryOrder; the server returns an empty payload,
 * so success only means hiding the spinner shown before the request.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.user.EmptyPayload;

class CategoriesSavedListener implements Response.Listener<EmptyPayload> {
    final WalkthroughSocialFragment fragment;

    CategoriesSavedListener(WalkthroughSocialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(EmptyPayload nothing) {
        fragment.hideProgress();
    }

}
