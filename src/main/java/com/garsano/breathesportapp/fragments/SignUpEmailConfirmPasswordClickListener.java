package com.garsano.breathesportapp.fragments;

import android.view.View;

import com.garsano.breathesportapp.utils.Globals;

class SignUpEmailConfirmPasswordClickListener implements View.OnClickListener {
    final SignUpEmailFragment fragment;

    /**
     * Instantiates a new Sign up email confirm password click listener.
     *
     * @param signUpEmailFragment the sign up email fragment
     */
    SignUpEmailConfirmPasswordClickListener(SignUpEmailFragment signUpEmailFragment) {
        this.fragment = signUpEmailFragment;
    }

    @Override
    public void onClick(View v) {
        // Same rule as the password field: clears the red error state on click and leaves a clean
        // field untouched.
        if (Globals.checkIfErrorEditText(fragment.confirmPasswordField, fragment.redErrorColor)) {
            Globals.cleanEditText(fragment.confirmPasswordField, fragment.errorColor);
        }
    }
}
