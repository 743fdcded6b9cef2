/*
 * Starts the Facebook connection when its button is clicked; connectSocial(true) shows the spinner
 * and opens the Facebook login flow.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;

class FacebookConnectClickListener implements View.OnClickListener {

    final WalkthroughSocialFragment fragment;

    FacebookConnectClickListener(WalkthroughSocialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.connectSocial(true);
    }
}
