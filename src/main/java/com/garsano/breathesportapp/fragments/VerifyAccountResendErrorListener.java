package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Any resend failure shows the same fixed text. The error's details are not shown.
 */
class VerifyAccountResendErrorListener implements Response.ErrorListener {
    final VerifyAccountResendClickListener parent;

    /**
     * Instantiates a new Verify account resend error listener.
     *
     * @param verifyAccountResendClickListener the verify account resend click listener
     */
    VerifyAccountResendErrorListener(VerifyAccountResendClickListener verifyAccountResendClickListener) {
        this.parent = verifyAccountResendClickListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        parent.fragment.hideProgress();
        parent.fragment.getBaseActivity().showError(
                "There was a problem with resending your verification code. Please contact our support.");
    }
}
