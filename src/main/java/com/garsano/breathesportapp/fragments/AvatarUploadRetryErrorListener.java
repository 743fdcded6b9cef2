/*
 * On an avatar upload error, hides the progress indicator and builds an AvatarRetryDialog2
 * offering Retry or Continue, with the cancel button enabled.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garsano.breathesportapp.R;

class AvatarUploadRetryErrorListener implements Response.ErrorListener {

    final SignUpEmailFragment fragment;

    AvatarUploadRetryErrorListener(SignUpEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // The request has ended, so progress is hidden before the dialog is built.
        fragment.hideProgress();
        new AvatarRetryDialog2(this, fragment.getBaseActivity(), fragment.getString(R.string.error_title), "Error uploading avatar. Do you want to retry?", "Retry", "Continue", true);
    }
}
