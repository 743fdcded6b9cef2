/*
 * On a successful Facebook token exchange, calls analytics.a with a Login category and stores the
 * returned token in UserSession. It then continues through the sign-in fragment's loginWithEmail.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.backend.UserSession;
import com.garsano.breathesportapp.backend.dao.user.ExchangeTokenResponse;
import com.e.a.ak;

class FacebookLoginSuccessListener implements Response.Listener<ExchangeTokenResponse> {

    final FacebookLoginListener parent;

    FacebookLoginSuccessListener(FacebookLoginListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(ExchangeTokenResponse token) {
        GarsaNoApplication.getInstance().analytics.a("User logged in using Facebook", new ak().a("category", "Login"));
        // setUser comes first, so the session already holds the user when loginWithEmail runs.
        UserSession.getInstance().setUser(token);
        parent.onLogin.fragment.loginWithEmail();
    }

}
