/*
 * On a successful Twitter token exchange, calls analytics.a with a Login category and stores the
 * token as the session user. It then continues with loginWithEmail on the sign-in fragment,
 * reached through parent.parent.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.backend.UserSession;
import com.garsano.breathesportapp.backend.dao.user.ExchangeTokenResponse;
import com.e.a.ak;

class TwitterLoginSuccessListener implements Response.Listener<ExchangeTokenResponse> {

    final TwitterLoginListener parent;

    TwitterLoginSuccessListener(TwitterLoginListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(ExchangeTokenResponse token) {
        GarsaNoApplication.getInstance().analytics.a("User logged in using Twitter", new ak().a("category", "Login"));
        // Set before loginWithEmail, so the session holds the user when that step runs.
        UserSession.getInstance().setUser(token);
        parent.parent.fragment.loginWithEmail();
    }

}
