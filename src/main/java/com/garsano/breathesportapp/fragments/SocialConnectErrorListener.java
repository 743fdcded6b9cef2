/*
 * Handles a failed external-account registration from registerUser: the spinner is hidden and an
 * "Error" dialog is shown, with its text chosen by the error type.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garsano.breathesportapp.backend.api.ApiError;

class SocialConnectErrorListener implements Response.ErrorListener {
    final WalkthroughSocialFragment fragment;

    SocialConnectErrorListener(WalkthroughSocialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        fragment.hideProgress();
        if (volleyError instanceof ApiError) {
            ApiError apiError = (ApiError) volleyError;
            // An ApiError that reports any message shows its error code as the text; an ApiError
            // without one, and any other Volley error, shows getMessage instead.
            if (apiError.hasAnyMessage()) {
                fragment.getBaseActivity().showMessage("Error",apiError.getErrorCode());
            }
            else
                fragment.getBaseActivity().showMessage("Error",volleyError.getMessage());
        } else
            fragment.getBaseActivity().showMessage("Error",volleyError.getMessage());

    }

}
