package com.garsano.breathesportapp.fragments;

import android.view.View;

import com.garsano.breathesportapp.utils.Globals;

class SignUpEmailPasswordClickListener implements View.OnClickListener {
    final SignUpEmailFragment fragment;

    /**
     * Instantiates a new Sign up email password click listener.
     *
     * @param signUpEmailFragment the sign up email fragment
     */
    SignUpEmailPasswordClickListener(SignUpEmailFragment signUpEmailFragment) {
        this.fragment = signUpEmailFragment;
    }

    @Override
    public void onClick(View v) {
        // Only fields currently showing redErrorColor are reset, so a click on a clean field
        // leaves its styling as it is.
        if (Globals.checkIfErrorEditText(fragment.passwordField, fragment.redErrorColor)) {
            Globals.cleanEditText(fragment.passwordField, fragment.errorColor);
        }
    }
}
