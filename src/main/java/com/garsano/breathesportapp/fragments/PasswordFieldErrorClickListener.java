/*
 * On click, resets usernameField with errorColor when Globals.checkIfErrorEditText finds it marked
 * with redErrorColor. Only usernameField is touched.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;

import com.garsano.breathesportapp.utils.Globals;

class PasswordFieldErrorClickListener implements View.OnClickListener {

    final SignUpEmailFragment fragment;

    PasswordFieldErrorClickListener(SignUpEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (Globals.checkIfErrorEditText(fragment.usernameField, fragment.redErrorColor)) {
            Globals.cleanEditText(fragment.usernameField, fragment.errorColor);
        }
    }

}
