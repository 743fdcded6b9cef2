/*
 * Rebuilds the local user-category table from the server response. Only active categories are
 * kept; each is marked as shown and added to the fragment's static selection list.
 * saveCategoryOrder then numbers that list and uploads it.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.user.UserCategories;
import com.garsano.breathesportapp.backend.dao.user.UserCategoriesResponse;

class CategoriesLoadedListener implements Response.Listener<UserCategoriesResponse> {
    final WalkthroughSocialFragment fragment;

    CategoriesLoadedListener(WalkthroughSocialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(UserCategoriesResponse categoriesResponse) {
        UserCategories itemsEntry = null;
        // An empty response leaves the stored categories and the selection untouched and skips the
        // upload.
        if (categoriesResponse.categories.length > 0) {
            UserCategories.deleteAll(UserCategories.class);
            for (int i = 0; i < categoriesResponse.categories.length; i++) {
                if (categoriesResponse.categories[i].isActive) {
                    itemsEntry = categoriesResponse.categories[i];
                    itemsEntry.categoryShow = true;
                    itemsEntry.save();

                    // Response order is kept, so the first active category gets order 0 in
                    // saveCategoryOrder.
                    WalkthroughSocialFragment.selectedCategories.add(itemsEntry);
                }
            }

            fragment.saveCategoryOrder();
        }
    }
}
