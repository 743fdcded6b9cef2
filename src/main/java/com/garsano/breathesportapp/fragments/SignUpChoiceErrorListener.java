/*
 * Turns a failed sign-up choice request into an error dialog on the fragment's base activity.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.backend.api.ApiError;

/**
 * Hides progress, like SignInErrorListener2, and shows sign-up errors titled with error_title.
 */
class SignUpChoiceErrorListener implements Response.ErrorListener {

    /**
     * The fragment whose progress is hidden and whose base activity shows the message.
     */
    final SignUpChoiceFragment fragment;

    SignUpChoiceErrorListener(SignUpChoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.hideProgress();
        if (error instanceof ApiError) {
            ApiError apiError = (ApiError)error;
            // An ApiError with any message shows its error code as the text. Otherwise
            // getMessage() is used, as for a timeout or connection failure that is not an
            // ApiError.
            if (apiError.hasAnyMessage()) {
                fragment.getBaseActivity().showMessage(fragment.getString(R.string.error_title),apiError.getErrorCode());
            } else {
                fragment.getBaseActivity().showMessage(fragment.getString(R.string.error_title),error.getMessage());
            }

        } else {
            fragment.getBaseActivity().showMessage(fragment.getString(R.string.error_title),error.getMessage());
        }
    }

}
