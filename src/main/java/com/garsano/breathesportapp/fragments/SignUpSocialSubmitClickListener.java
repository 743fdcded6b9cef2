/*
 * Validates the social sign-up form on submit. When both the username and the email are non-empty
 * it calls fragment.signUp with them. Otherwise it marks each empty field in red, sets that
 * field's error flag and requests focus.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.utils.Globals;

class SignUpSocialSubmitClickListener implements View.OnClickListener {
    final SignUpSocialFragment fragment;

    /**
     * Instantiates a new Sign up social submit click listener.
     *
     * @param signUpSocialFragment the sign up social fragment
     */
    SignUpSocialSubmitClickListener(SignUpSocialFragment signUpSocialFragment) {
        this.fragment = signUpSocialFragment;
    }

    @Override
    public void onClick(View v) {
        final String username = fragment.usernameEditText.getText().toString();
        final String emailAddress = fragment.emailEditText.getText().toString();
        // Only emptiness is checked, so whitespace counts as input; a username of " " has length 1
        // and passes.
        if(username.length()>0 && emailAddress.length()>0){
            fragment.signUp(emailAddress, username);
        }else {
            // Both checks run, so if both fields are empty both are marked, and focus ends on the
            // username field because its requestFocus runs last.
            if (fragment.emailEditText.getText().length() == 0) {
                Globals.errorInEditText(fragment.emailEditText, fragment.errorIcon,
                        fragment.getResources().getColor(R.color.red_error), "email");
                // The error flags are what the focus listeners test before clearing the red state
                // and resetting the flag.
                fragment.emailError = true;
                fragment.emailEditText.requestFocus();
            }
            if (fragment.usernameEditText.getText().length() == 0) {
                Globals.errorInEditText(fragment.usernameEditText, fragment.errorIcon,
                        fragment.getResources().getColor(R.color.red_error), "invalid_username");
                fragment.usernameError = true;
                fragment.usernameEditText.requestFocus();
            }
        }
    }
}
