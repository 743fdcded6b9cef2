package com.garsano.breathesportapp.fragments;

import android.view.View;

/**
 * Shows progress, then skips verification after a 200 ms delay on the fragment's handler.
 */
class VerifyAccountSkipClickListener implements View.OnClickListener {
    final VerifyAccountFragment fragment;

    /**
     * Instantiates a new Verify account skip click listener.
     *
     * @param verifyAccountFragment the verify account fragment
     */
    VerifyAccountSkipClickListener(VerifyAccountFragment verifyAccountFragment) {
        this.fragment = verifyAccountFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showProgress();
        fragment.handler.postDelayed(new VerifyAccountSkipRunnable(this), 200);
    }
}
