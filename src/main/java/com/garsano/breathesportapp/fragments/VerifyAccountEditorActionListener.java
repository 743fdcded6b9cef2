/*
 * Clears focus from the verification code field when the keyboard's Done action fires, and ignores
 * every other action.
 */
package com.garsano.breathesportapp.fragments;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class VerifyAccountEditorActionListener implements TextView.OnEditorActionListener {
    final VerifyAccountFragment fragment;

    /**
     * Instantiates a new Verify account editor action listener.
     *
     * @param verifyAccountFragment the verify account fragment
     */
    VerifyAccountEditorActionListener(VerifyAccountFragment verifyAccountFragment) {
        this.fragment = verifyAccountFragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.codeEditText.clearFocus();
        }
        // Returning false leaves the action unconsumed, so the TextView's default handling for it
        // still runs after focus is cleared.
        return false;
    }
}
