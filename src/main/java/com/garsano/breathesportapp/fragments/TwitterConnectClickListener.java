/*
 * Starts the Twitter connection when its button is clicked; connectSocial(false) shows the spinner
 * and runs the Twitter login in the background.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;

class TwitterConnectClickListener implements View.OnClickListener {
    final WalkthroughSocialFragment fragment;

    TwitterConnectClickListener(WalkthroughSocialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.connectSocial(false);
    }
}
