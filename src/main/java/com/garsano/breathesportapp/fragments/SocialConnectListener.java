/*
 * Completes a successful external-account registration. The spinner is hidden, and the matching
 * connect button is disabled with its tick shown; SocialNextClickListener later reads that tick to
 * record the connection state.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.backend.dao.user.SimpleStatusResponse;

class SocialConnectListener implements Response.Listener<SimpleStatusResponse> {
    final WalkthroughSocialFragment fragment;
    final boolean facebook;

    SocialConnectListener(WalkthroughSocialFragment fragment, boolean facebook) {
        this.fragment = fragment;
        this.facebook = facebook;
    }

    @Override
    public void onResponse(SimpleStatusResponse response) {
        fragment.hideProgress();
        // The facebook flag, fixed at construction, picks which button and tick are marked; false
        // means Twitter.
        if (facebook) {
            fragment.markConnected(fragment.connectFacebookButton, fragment.facebookTick);
            GarsaNoApplication.getInstance().analytics.a("User connected facebook",new com.e.a.ak().a("category","Social"));


        }

        else {
            fragment.markConnected(fragment.connectTwitterButton, fragment.twitterTick);
            GarsaNoApplication.getInstance().analytics.a("User connected twitter",new com.e.a.ak().a("category","Social"));

        }
    }

}
