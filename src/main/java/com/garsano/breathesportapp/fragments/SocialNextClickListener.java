/*
 * Finishes the social walkthrough step. The visibility of each tick becomes the Facebook or
 * Twitter state in the shared sign-up info, then finishRegistration reports those states and opens
 * the menu.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;

class SocialNextClickListener implements View.OnClickListener {
    final WalkthroughSocialFragment fragment;

    SocialNextClickListener(WalkthroughSocialFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View view) {
        // Only VISIBLE and GONE set a state; an INVISIBLE tick leaves the earlier value in
        // userInfo.
        if (fragment.facebookTick.getVisibility() == View.VISIBLE) {
            SignUpChoiceFragment.userInfo.setFacebookState("connected");
        } else if (fragment.facebookTick.getVisibility() == View.GONE) {
            SignUpChoiceFragment.userInfo.setFacebookState("unconnected");
        }
        if (fragment.twitterTick.getVisibility() == View.VISIBLE) {
            SignUpChoiceFragment.userInfo.setTwitterState("connected");
        } else if (fragment.twitterTick.getVisibility() == View.GONE) {
            SignUpChoiceFragment.userInfo.setTwitterState("unconnected");
        }
        fragment.finishRegistration();
    }
}
