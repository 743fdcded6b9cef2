/*
 * Ignores failures of the request it is attached to: onErrorResponse does nothing, so no progress
 * is hidden and no message is shown.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AvatarNoOpErrorListener implements Response.ErrorListener {

    final SignUpEmailFragment fragment;

    AvatarNoOpErrorListener(SignUpEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
