/*
 * Error side of the Facebook sign-in request. It hides the sign-in fragment's progress, then hands
 * the VolleyError to showLoginError.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FacebookLoginErrorListener implements Response.ErrorListener {

    /**
     * The chain parent.onLogin.fragment leads to the sign-in fragment.
     */
    final FacebookLoginListener parent;

    FacebookLoginErrorListener(FacebookLoginListener parent) {
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        parent.onLogin.fragment.hideProgress();
        parent.onLogin.fragment.showLoginError(error);
    }

}
