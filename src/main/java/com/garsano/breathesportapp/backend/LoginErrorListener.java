/*
 * Tells the caller a login-time user fetch failed by calling onComplete; the error itself is not
 * passed on.
 */
package com.garsano.breathesportapp.backend;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garsano.breathesportapp.backend.api.UserCallback;

class LoginErrorListener implements Response.ErrorListener {
    final UserSession session;
    final UserCallback callback;

    LoginErrorListener(UserSession session, UserCallback callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Null callbacks are tolerated; the error then goes unnoticed.
        if(callback != null) callback.onComplete();
    }
}
