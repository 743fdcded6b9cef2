/*
 * On click, resets emailField with errorColor when Globals.checkIfErrorEditText finds it marked
 * with redErrorColor. Only emailField is touched.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;

import com.garsano.breathesportapp.utils.Globals;

class UsernameFieldErrorClickListener implements View.OnClickListener {

    final SignUpEmailFragment fragment;

    UsernameFieldErrorClickListener(SignUpEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (Globals.checkIfErrorEditText(fragment.emailField, fragment.redErrorColor)) {
            Globals.cleanEditText(fragment.emailField, fragment.errorColor);
        }
    }

}
