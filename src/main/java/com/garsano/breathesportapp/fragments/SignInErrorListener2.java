/*
 * Error handler for the sign-in fragment's requests. It hides progress and shows an error dialog
 * titled with R.string.error_title.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.backend.api.ApiError;

class SignInErrorListener2 implements Response.ErrorListener {

    final SignInFragment fragment;

    SignInErrorListener2(SignInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.hideProgress();
        if (error instanceof ApiError) {
            ApiError apiError = (ApiError)error;
            // When the ApiError carries any message, its error code is shown. Without messages,
            // and for any VolleyError that is not an ApiError, getMessage() is shown instead.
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
