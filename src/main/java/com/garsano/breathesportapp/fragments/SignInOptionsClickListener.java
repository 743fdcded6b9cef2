/*
 * Starts Twitter sign-in from SignInFragment. It shows progress, then passes a
 * TwitterLoginListener to shareInBackground, which reports back through that listener's callbacks.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;

class SignInOptionsClickListener implements View.OnClickListener {

    final SignInFragment fragment;

    SignInOptionsClickListener(SignInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showProgress();
        fragment.getBaseActivity().shareInBackground(new TwitterLoginListener(this));
    }

}
