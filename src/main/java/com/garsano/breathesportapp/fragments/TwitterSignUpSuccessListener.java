/*
 * When the Twitter sign-up exchange succeeds, hides progress and passes the token to
 * UserSession.applyProfile rather than setUser, as the other success listeners use. It then calls
 * signUpWithFacebook on the choice fragment.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.UserSession;
import com.garsano.breathesportapp.backend.dao.user.ExchangeTokenResponse;

class TwitterSignUpSuccessListener implements Response.Listener<ExchangeTokenResponse> {

    final TwitterSignUpListener parent;

    TwitterSignUpSuccessListener(TwitterSignUpListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(ExchangeTokenResponse token) {
        parent.parent.fragment.hideProgress();
        UserSession.getInstance().applyProfile(token);
        parent.parent.fragment.signUpWithFacebook();
    }

}
