/*
 * When the Facebook sign-up exchange succeeds, hides progress and stores the token as the session
 * user. It then calls signUpWithFacebook on the choice fragment, so the session is set before that
 * call.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.UserSession;
import com.garsano.breathesportapp.backend.dao.user.ExchangeTokenResponse;

class FacebookSignUpSuccessListener implements Response.Listener<ExchangeTokenResponse> {

    final FacebookSignUpListener parent;

    FacebookSignUpSuccessListener(FacebookSignUpListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(ExchangeTokenResponse token) {
        parent.parent.fragment.hideProgress();
        UserSession.getInstance().setUser(token);
        parent.parent.fragment.signUpWithFacebook();
    }

}
