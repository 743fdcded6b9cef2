/*
 * Editor listener for the reset-password email field: the keyboard's Done action removes focus
 * from the field.
 */
package com.garsano.breathesportapp.fragments;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener {

    final ResetPasswordFragment fragment;

    EditorActionListener(ResetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        //clear focus on the keyboard's done action
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.emailField.clearFocus();

        }
        // Returning false leaves the action unhandled, so the system's default Done behaviour
        // still runs after the focus change.
        return false;
    }
}
