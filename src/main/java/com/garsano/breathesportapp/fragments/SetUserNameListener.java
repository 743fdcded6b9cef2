/*
 * Success handler for ProfileFragment.setUserName: keeps the name the request was built with and
 * passes it to EditProfileFragment.setBioText; the response itself is ignored.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.user.LoginTokenResponse;

class SetUserNameListener implements Response.Listener<LoginTokenResponse> {

        final ProfileFragment fragment;
        final String userName;
        SetUserNameListener(ProfileFragment fragment, String userName) {
            this.fragment = fragment;
            this.userName = userName;
        }

        @Override
        public void onResponse(LoginTokenResponse response) {
            EditProfileFragment.setBioText(userName);
        }
    }
