/*
 * After sign-in loads the user, copies the server's post filter categories into the locally stored
 * filter config, saves it and calls resetSettings. It then hides progress and opens the menu.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.post.PostsFilterConfigDAO;
import com.garsano.breathesportapp.backend.dao.user.UserResponse;

class SignInFilterSyncListener implements Response.Listener<UserResponse> {

    final SignInFragment fragment;

    SignInFilterSyncListener(SignInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(UserResponse response) {
        // Any exception from the sync is printed and skipped, so a failed sync does not stop the
        // menu from opening.
        try {
            PostsFilterConfigDAO syncFilterConfig = PostsFilterConfigDAO.loadFromUserDAO(response.user);
            PostsFilterConfigDAO localFilterConfig = PostsFilterConfigDAO.loadPostFilterConfigDAO();
            localFilterConfig.setCategoriesFrom(syncFilterConfig);
            localFilterConfig.save();
            localFilterConfig.resetSettings();
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragment.hideProgress();
        fragment.openMenu();
    }

}
