package com.garsano.breathesportapp.fragments;

import android.view.View;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.utils.Globals;

/**
 * Runs on click, despite the name. It clears the email error only while emailError is set, then
 * resets the flag.
 */
class SignUpSocialEmailFocusListener implements View.OnClickListener {
    final SignUpSocialFragment fragment;

    /**
     * Instantiates a new Sign up social email focus listener.
     *
     * @param signUpSocialFragment the sign up social fragment
     */
    SignUpSocialEmailFocusListener(SignUpSocialFragment signUpSocialFragment) {
        this.fragment = signUpSocialFragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.emailError) {
            fragment.emailEditText.setHint("");
            Globals.cleanEditText(fragment.emailEditText, fragment.getResources().getColor(R.color.grey));
            // Resetting the flag makes later clicks no-ops until submit or the server flags the
            // email again.
            fragment.emailError = false;
        }
    }
}
