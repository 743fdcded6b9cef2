/*
 * Error side of the Twitter sign-in request. It hides the sign-in fragment's progress and passes
 * the VolleyError to showLoginError.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TwitterLoginErrorListener implements Response.ErrorListener {

    final TwitterLoginListener parent;

    TwitterLoginErrorListener(TwitterLoginListener parent) {
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        parent.parent.fragment.hideProgress();
        parent.parent.fragment.showLoginError(error);
    }
}
