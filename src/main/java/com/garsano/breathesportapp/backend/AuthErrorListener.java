/*
 * Notifies the caller that a user fetch by id has ended in a network error, without passing the
 * error itself on.
 */
package com.garsano.breathesportapp.backend;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garsano.breathesportapp.backend.api.UserCallback;

class AuthErrorListener implements Response.ErrorListener {
    final UserSession session;
    final UserCallback callback;

    AuthErrorListener(UserSession session, UserCallback callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null callback is allowed; the error is then silently dropped.
        if(callback != null) callback.onComplete();
    }
}
