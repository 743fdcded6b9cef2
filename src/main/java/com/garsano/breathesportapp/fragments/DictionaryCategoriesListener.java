/*
 * First step of the category chain. It replaces the locally stored category dictionary with the
 * active entries from the response, then requests the current user's own categories; the listener
 * for that request in turn uploads their order.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.UserSession;
import com.garsano.breathesportapp.backend.dao.dictionary.CategoriesObject;
import com.garsano.breathesportapp.backend.dao.dictionary.CategoriesResponse;

class DictionaryCategoriesListener implements Response.Listener<CategoriesResponse> {
    final WalkthroughSocialFragment fragment;

    DictionaryCategoriesListener(WalkthroughSocialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(CategoriesResponse categoriesResponse) {
        fragment.hideProgress();
        // With an empty array, the stored dictionary stays and the user categories are not
        // fetched.
        if (categoriesResponse.categoriesArray.length > 0) {
            CategoriesObject.deleteAll(CategoriesObject.class);
            for (int i = 0; i < categoriesResponse.categoriesArray.length; i++) {
                if (categoriesResponse.categoriesArray[i].isActive) {
                    categoriesResponse.categoriesArray[i].save();
                }
            }
            // The user id comes from the session singleton, not from the response.
            fragment.fetchUserCategories(UserSession.getInstance().getUserId());
        }
    }
}
