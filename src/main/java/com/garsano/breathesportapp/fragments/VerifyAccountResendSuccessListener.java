package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.user.DeleteResponse;

/**
 * Handles a successful resend. The response body is not read; a fixed confirmation message is
 * shown.
 */
class VerifyAccountResendSuccessListener implements Response.Listener<DeleteResponse> {
    final VerifyAccountResendClickListener parent;

    /**
     * Instantiates a new Verify account resend success listener.
     *
     * @param verifyAccountResendOnClickListener the verify account resend on click listener
     */
    VerifyAccountResendSuccessListener(VerifyAccountResendClickListener verifyAccountResendOnClickListener) {
        this.parent = verifyAccountResendOnClickListener;
    }

    @Override
    public void onResponse(DeleteResponse response) {
        parent.fragment.hideProgress();
        parent.fragment.getBaseActivity().showMessage(
                "Verification code sent",
                "Please check your mailbox for new code");
    }
}
