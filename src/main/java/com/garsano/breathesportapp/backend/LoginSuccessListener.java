/*
 * Handles a successful login-time user fetch by replacing the locally stored user records with the
 * returned user before notifying the caller.
 */
package com.garsano.breathesportapp.backend;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.api.UserCallback;
import com.garsano.breathesportapp.backend.dao.user.UserDAO;
import com.garsano.breathesportapp.backend.dao.user.UserResponse;

class LoginSuccessListener implements Response.Listener<UserResponse> {
    final UserSession session;
    final UserCallback callback;

    LoginSuccessListener(UserSession session, UserCallback callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public void onResponse(UserResponse input) {
        // Deletion comes before save, so the fresh user is written after the old records are gone;
        // reversing the order would remove it again.
        UserDAO.deleteAll(UserDAO.class);
        input.user.save();
        // The caller is notified only after the save call has returned.
        if(callback != null) callback.onUserLoaded(input.user);
    }
}
