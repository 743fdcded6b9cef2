/*
 * Twitter sign-up button. It shows progress, then passes a TwitterSignUpListener to
 * shareInBackground; that listener and its request listeners hide the progress again.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;

class TwitterSignUpClickListener implements View.OnClickListener {

    final SignUpChoiceFragment fragment;

    TwitterSignUpClickListener(SignUpChoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showProgress();
        fragment.getBaseActivity().shareInBackground(new TwitterSignUpListener(this));
    }

}
