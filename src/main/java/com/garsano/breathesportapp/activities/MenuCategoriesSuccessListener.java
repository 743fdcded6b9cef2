package com.garsano.breathesportapp.activities;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.UserSession;
import com.garsano.breathesportapp.backend.dao.dictionary.CategoriesObject;
import com.garsano.breathesportapp.backend.dao.dictionary.CategoriesResponse;

/**
 * First load of the menu: stores the category dictionary, then builds the pages from the user's
 * own categories when signed in, or from the whole dictionary otherwise. An empty dictionary keeps
 * the stored rows.
 */
class MenuCategoriesSuccessListener implements Response.Listener<CategoriesResponse> {
    final MenuActivity menuActivity;

    MenuCategoriesSuccessListener(MenuActivity paramMenuActivity) {
        this.menuActivity = paramMenuActivity;
    }

    @Override
    public void onResponse(CategoriesResponse paramCategoriesResponse) {
        if (paramCategoriesResponse.categoriesArray != null && paramCategoriesResponse.categoriesArray.length > 0) {
            CategoriesObject.deleteAll(CategoriesObject.class);
            for (CategoriesObject category : paramCategoriesResponse.categoriesArray) {
                category.save();
            }
        }
        this.menuActivity.hideProgress();
        if (UserSession.getInstance().getUserId() != null) {
            this.menuActivity.loadUserPosts();
        } else {
            this.menuActivity.loadAllCategories();
        }
    }
}
