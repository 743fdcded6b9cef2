/*
 * Submits the verification code when the field holds exactly six characters. It shows progress and
 * queues a VerifyRequest with success and error listeners. Any other length shows a "wrong chars
 * count" message instead. The drawable given to the constructor is kept for the error listener.
 */
package com.garsano.breathesportapp.fragments;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.garsano.breathesportapp.backend.RequestException;
import com.garsano.breathesportapp.backend.api.VerifyRequest;
import com.garsano.breathesportapp.backend.dao.user.VerificationCode;

class VerifyAccountSubmitClickListener implements View.OnClickListener {
    final VerifyAccountFragment fragment;
    /**
     * Used by VerifyAccountSubmitErrorListener as the icon when it marks the code field in red.
     */
    final Drawable drawable;

    /**
     * Instantiates a new Verify account submit click listener.
     *
     * @param verifyAccountFragment the verify account fragment
     * @param drawable           the drawable
     */
    VerifyAccountSubmitClickListener(VerifyAccountFragment verifyAccountFragment, Drawable drawable) {
        this.fragment = verifyAccountFragment;
        this.drawable = drawable;
    }

    @Override
    public void onClick(View v) {
        // Only the character count is tested, not the kind of character: "12345" is rejected,
        // while "123456" and "abcdef" are both sent.
        if (fragment.codeEditText.length() == 6) {
            fragment.showProgress();
            try {
                fragment.getBaseActivity().addToRequestQueue(new VerifyRequest(
                        new VerificationCode(fragment.codeEditText.getText().toString()),
                        new VerifyAccountSubmitSuccessListener(this),
                        new VerifyAccountSubmitErrorListener(this)));
            } catch (RequestException err) {
                // No listener runs if queuing throws, so progress is hidden here before the
                // no-network error is shown.
                fragment.hideProgress();
                fragment.getBaseActivity().showNoNetworkError();
            }
        } else {
            fragment.getBaseActivity().showMessage("Error", "wrong chars count");
        }
    }
}
