/*
 * Runs after the continue tap's 200 ms delay. When the fragment came from sign-up it opens
 * WalkthroughActivity, and in every case it finishes the host activity.
 */
package com.garsano.breathesportapp.fragments;

import android.content.Intent;

import com.garsano.breathesportapp.activities.WalkthroughActivity;

class VerifyAccountContinueRunnable implements Runnable {
    final VerifyAccountContinueClickListener parent;

    VerifyAccountContinueRunnable(VerifyAccountContinueClickListener verifyAccountContinueOnClickListener) {
        this.parent = verifyAccountContinueOnClickListener;
    }

    @Override
    public void run() {
        if (parent.fragment.isFromSignUp()) {
            // The intent is kept in the fragment's verifyIntent field rather than a local.
            parent.fragment.verifyIntent = new Intent(parent.fragment.getActivity(), WalkthroughActivity.class);
            parent.fragment.startActivity(parent.fragment.verifyIntent);
        }
        // Finishing after startActivity launches the walkthrough before the host closes; outside
        // the sign-up flow only this finish runs.
        parent.fragment.getActivity().finish();
    }
}
