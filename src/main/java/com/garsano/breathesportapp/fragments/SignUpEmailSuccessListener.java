/*
 * On a successful email sign-up, ignores the response body, hides progress and opens account
 * verification on the email sign-up fragment.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.user.FacebookTokenResponse;

class SignUpEmailSuccessListener implements Response.Listener<FacebookTokenResponse> {

    final SignUpEmailFragment fragment;

    SignUpEmailSuccessListener(SignUpEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(FacebookTokenResponse response) {
        fragment.hideProgress();
        fragment.openVerifyAccount();
    }

}
