/*
 * Runs when the email sign-up form is submitted. It reads the five form fields and builds a
 * SignUpEmailRegisterTask, a confirmation dialog whose body quotes the entered email. The request
 * is only sent from that dialog's onConfirm.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;

import com.garsano.breathesportapp.R;

class SignUpEmailSubmitClickListener implements View.OnClickListener {
    final SignUpEmailFragment fragment;

    /**
     * Instantiates a new Sign up email submit click listener.
     *
     * @param signUpEmailFragment the sign up email fragment
     */
    SignUpEmailSubmitClickListener(SignUpEmailFragment signUpEmailFragment) {
        this.fragment = signUpEmailFragment;
    }

    @Override
    public void onClick(View v) {
        // The values are copied to strings at tap time, so edits made while the dialog is open do
        // not change what gets submitted.
        final String name = fragment.fullNameField.getText().toString();
        final String userName = fragment.usernameField.getText().toString();
        final String email = fragment.emailField.getText().toString();
        final String password = fragment.passwordField.getText().toString();
        final String confirmPassword = fragment.confirmPasswordField.getText().toString();
        // The task is constructed but never stored. Its body is the first body string, then the
        // email, then the second body string, and it is given "YES" and "NO" buttons with a close
        // icon.
        new SignUpEmailRegisterTask(this, fragment.getBaseActivity(), fragment.getString(R.string.bs_confirm_email_title), fragment.getString(R.string.bs_confirm_email_body)
                .concat(email).concat(fragment.getString(R.string.bs_confirm_email_body2)), "YES", "NO", true,
                name, userName, email, password, confirmPassword);
    }
}
