/*
 * Keeps the verify button usable only while the code field holds exactly six characters. Every
 * edit first dims and disables the button, and after the edit it is turned back on only if the
 * length is 6.
 */
package com.garsano.breathesportapp.fragments;

import android.text.Editable;
import android.text.TextWatcher;

class VerifyAccountCodeTextWatcher implements TextWatcher {
    final VerifyAccountFragment fragment;

    /**
     * Instantiates a new Verify account code text watcher.
     *
     * @param verifyAccountFragment the verify account fragment
     */
    VerifyAccountCodeTextWatcher(VerifyAccountFragment verifyAccountFragment) {
        this.fragment = verifyAccountFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Because the button is disabled before each change and only re-enabled afterwards, any
        // other length, such as 5 or 7, leaves it dimmed at 0.4 and off.
        fragment.verifyButton.setAlpha(0.4f);
        fragment.verifyButton.setEnabled(false);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 6) {
            fragment.verifyButton.setAlpha(1);
            fragment.verifyButton.setEnabled(true);
        }
    }
}
