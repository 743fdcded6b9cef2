package com.garsano.breathesportapp.fragments;

import android.view.View;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.utils.Globals;

/**
 * Every click resets the code field to grey. There is no error flag to check first.
 */
class VerifyAccountCodeFieldClickListener implements View.OnClickListener {
    final VerifyAccountFragment fragment;

    /**
     * Instantiates a new Verify account code field click listener.
     *
     * @param verifyAccountFragment the verify account fragment
     */
    VerifyAccountCodeFieldClickListener(VerifyAccountFragment verifyAccountFragment) {
        this.fragment = verifyAccountFragment;
    }

    @Override
    public void onClick(View v) {
        Globals.cleanEditText(fragment.codeEditText, fragment.getResources().getColor(R.color.grey));
    }
}
