/*
 * Runs after the skip tap's 200 ms delay. It opens WalkthroughActivity, finishes the host activity
 * and marks the shared sign-up user info as "unverified".
 */
package com.garsano.breathesportapp.fragments;

import android.content.Intent;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.activities.WalkthroughActivity;

class VerifyAccountSkipRunnable implements Runnable {
    final VerifyAccountSkipClickListener parent;

    VerifyAccountSkipRunnable(VerifyAccountSkipClickListener verifyAccountSkipOnClickListener) {
        this.parent = verifyAccountSkipOnClickListener;
    }

    @Override
    public void run() {
        GarsaNoApplication.getInstance().analytics.a("User skipped verification",
                new com.e.a.ak().a("category", "Register"));
        Intent intent = new Intent(parent.fragment.getActivity(), WalkthroughActivity.class);
        parent.fragment.startActivity(intent);
        parent.fragment.getActivity().finish();
        // finish() does not stop this method, so the status is still set after the activity has
        // been asked to close.
        SignUpChoiceFragment.userInfo.setAccountStatus("unverified");
    }
}
