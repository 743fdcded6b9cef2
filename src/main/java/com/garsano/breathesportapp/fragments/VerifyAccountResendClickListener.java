/*
 * Requests a new verification code. It shows progress, then queues a ResendVerificationRequest
 * whose success and error listeners hide the progress and show a message. If queuing throws
 * RequestException, progress is hidden here and a no-network error is shown.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.backend.RequestException;
import com.garsano.breathesportapp.backend.api.ResendVerificationRequest;

class VerifyAccountResendClickListener implements View.OnClickListener {
    final VerifyAccountFragment fragment;

    /**
     * Instantiates a new Verify account resend click listener.
     *
     * @param verifyAccountFragment the verify account fragment
     */
    VerifyAccountResendClickListener(VerifyAccountFragment verifyAccountFragment) {
        this.fragment = verifyAccountFragment;
    }

    @Override
    public void onClick(View v) {
        // Progress is shown before queuing, so the listeners and the catch branch each have an
        // indicator to hide.
        fragment.showProgress();
        GarsaNoApplication.getInstance().analytics.a("User requested new verification code",
                new com.e.a.ak().a("category", "Register"));
        try {
            fragment.getBaseActivity().addToRequestQueue(new ResendVerificationRequest(
                    new VerifyAccountResendSuccessListener(this),
                    new VerifyAccountResendErrorListener(this)));
        } catch (RequestException err) {
            // No listener will run when queuing throws, so this branch must remove the progress
            // itself.
            fragment.hideProgress();
            fragment.getBaseActivity().showNoNetworkError();
        }
    }
}
