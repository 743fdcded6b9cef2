package com.garsano.breathesportapp.activities;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.user.UserResponse;

/**
 * Keeps the fetched user for the posts filter, then loads the user's categories.
 */
class MenuUserPostsSuccessListener implements Response.Listener<UserResponse> {
    final MenuActivity menuActivity;

    MenuUserPostsSuccessListener(MenuActivity paramMenuActivity) {
        this.menuActivity = paramMenuActivity;
    }

    @Override
    public void onResponse(UserResponse paramUserResponse) {
        this.menuActivity.userDAO = paramUserResponse.user;
        this.menuActivity.loadUserProfile(paramUserResponse.user.userId);
    }
}
