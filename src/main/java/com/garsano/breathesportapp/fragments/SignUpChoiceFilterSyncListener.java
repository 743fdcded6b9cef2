/*
 * After a sign-up loads the user, copies the server's filter categories into the local post filter
 * config, saves it and calls resetSettings. It then opens the choice fragment's menu.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.post.PostsFilterConfigDAO;
import com.garsano.breathesportapp.backend.dao.user.UserResponse;

class SignUpChoiceFilterSyncListener implements Response.Listener<UserResponse> {

    final SignUpChoiceFragment fragment;

    SignUpChoiceFilterSyncListener(SignUpChoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(UserResponse response) {
        // Failures are printed and ignored, so openMenu still runs. Unlike the sign-in version,
        // progress is not hidden here.
        try {
            PostsFilterConfigDAO syncFilterConfig = PostsFilterConfigDAO.loadFromUserDAO(response.user);
            PostsFilterConfigDAO localFilterConfig = PostsFilterConfigDAO.loadPostFilterConfigDAO();
            localFilterConfig.setCategoriesFrom(syncFilterConfig);
            localFilterConfig.save();
            localFilterConfig.resetSettings();
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragment.openMenu();
    }

}
