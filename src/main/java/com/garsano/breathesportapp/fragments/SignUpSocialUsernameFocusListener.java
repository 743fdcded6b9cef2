package com.garsano.breathesportapp.fragments;

import android.view.View;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.utils.Globals;

/**
 * Runs on click, despite the name. It clears the username error only while usernameError is set,
 * then resets the flag.
 */
class SignUpSocialUsernameFocusListener implements View.OnClickListener {
    final SignUpSocialFragment fragment;

    /**
     * Instantiates a new Sign up social username focus listener.
     *
     * @param signUpSocialFragment the sign up social fragment
     */
    SignUpSocialUsernameFocusListener(SignUpSocialFragment signUpSocialFragment) {
        this.fragment = signUpSocialFragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.usernameError) {
            // The hint is emptied, so any text put there when the error was shown no longer
            // appears.
            fragment.usernameEditText.setHint("");
            Globals.cleanEditText(fragment.usernameEditText, fragment.getResources().getColor(R.color.grey));
            // Resetting the flag makes later clicks no-ops until a new error is raised.
            fragment.usernameError = false;
        }
    }
}
