/*
 * Error handler for the password-reset request; it reaches the fragment through the click listener
 * that created it and shows one outcome.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garsano.breathesportapp.backend.api.ApiError;
import com.garsano.breathesportapp.utils.Globals;

class ResetErrorListener implements Response.ErrorListener {

        final ResetClickListener parent;

        ResetErrorListener(ResetClickListener parent) {
            this.parent = parent;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // Progress is hidden first, so the loader comes down on every failure whatever branch
            // follows.
            parent.fragment.hideProgress();
            if (error instanceof ApiError) {
                ApiError apiError = (ApiError) error;
                // Checked in order: an Email error code marks the field, otherwise an API general
                // message is shown under Password Reset, and otherwise the raw error message is
                // shown.
                if (apiError.hasErrorCode("Email")) {
                    // error on the email field
                    Globals.errorInEditText(parent.fragment.getBaseActivity(), parent.fragment.emailField);
                } else if (apiError.hasGeneralMessage()) {
                    parent.fragment.getBaseActivity().showMessage("Password Reset", apiError.getErrorMessage());
                } else {
                    // any other api error
                    parent.fragment.getBaseActivity().showMessage("Error", error.getMessage());
                }
            } else {
                // not an api error
                parent.fragment.getBaseActivity().showMessage("Error", error.getMessage());
            }
        }
    }
