package com.garsano.breathesportapp.fragments;

import android.view.View;

/**
 * Shows progress only when the fragment came from sign-up, then continues after 200 ms.
 */
class VerifyAccountContinueClickListener implements View.OnClickListener {
    final VerifyAccountFragment fragment;

    /**
     * Instantiates a new Verify account continue click listener.
     *
     * @param verifyAccountFragment the verify account fragment
     */
    VerifyAccountContinueClickListener(VerifyAccountFragment verifyAccountFragment) {
        this.fragment = verifyAccountFragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.isFromSignUp()) {
            fragment.showProgress();
        }
        fragment.handler.postDelayed(new VerifyAccountContinueRunnable(this), 200);
    }
}
