/*
 * Facebook sign-up button. It shows progress, then starts the Facebook flow through
 * shareToFacebook with a FacebookSignUpListener, whose callbacks hide the progress again.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;

class FacebookSignUpClickListener implements View.OnClickListener {

    final SignUpChoiceFragment fragment;

    FacebookSignUpClickListener(SignUpChoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showProgress();
        fragment.getBaseActivity().shareToFacebook(new FacebookSignUpListener(this));
    }

}
