package com.garsano.breathesportapp.activities;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.user.UserCategories;
import com.garsano.breathesportapp.backend.dao.user.UserCategoriesResponse;

/**
 * Replaces the stored user categories with the fetched ones and builds the pager from them. An
 * empty answer keeps the stored rows.
 */
class MenuUserSettingsSuccessListener implements Response.Listener<UserCategoriesResponse> {
    final MenuActivity menuActivity;

    MenuUserSettingsSuccessListener(MenuActivity paramMenuActivity) {
        this.menuActivity = paramMenuActivity;
    }

    @Override
    public void onResponse(UserCategoriesResponse paramUserCategoriesResponse) {
        if (paramUserCategoriesResponse.categories != null && paramUserCategoriesResponse.categories.length > 0) {
            UserCategories.deleteAll(UserCategories.class);
            for (UserCategories category : paramUserCategoriesResponse.categories) {
                category.save();
            }
        }
        this.menuActivity.hideProgress();
        this.menuActivity.loadUserCategories();
    }
}
