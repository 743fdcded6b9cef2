/*
 * Receives the score response for the activity page and, before binding it, asks the user session
 * to fetch the user; the response is carried inside ProfileDaoCallback until that fetch returns.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.UserSession;
import com.garsano.breathesportapp.backend.dao.user.ScoreResponse;

class ProfileResponseListener implements Response.Listener<ScoreResponse> {
    final ActivityFragment fragment;

    ProfileResponseListener(ActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ScoreResponse response) {
        UserSession.getInstance().fetchUser(fragment.getBaseActivity(),
                new ProfileDaoCallback(this, response));
    }
}
