package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.user.ReauthTokenResponse;

/**
 * Handles a successful verification. The response body is not read; the fragment just switches to
 * its verified state.
 */
class VerifyAccountSubmitSuccessListener implements Response.Listener<ReauthTokenResponse> {
    final VerifyAccountSubmitClickListener parent;

    /**
     * Instantiates a new Verify account submit success listener.
     *
     * @param verifyAccountSubmitOnClickListener the verify account submit on click listener
     */
    VerifyAccountSubmitSuccessListener(VerifyAccountSubmitClickListener verifyAccountSubmitOnClickListener) {
        this.parent = verifyAccountSubmitOnClickListener;
    }

    @Override
    public void onResponse(ReauthTokenResponse response) {
        parent.fragment.hideProgress();
        parent.fragment.showVerifiedState();
    }
}
