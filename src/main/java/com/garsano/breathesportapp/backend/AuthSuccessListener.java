/*
 * Passes a user fetched by id to the caller, without saving it locally, unlike the login listener.
 */
package com.garsano.breathesportapp.backend;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.api.UserCallback;
import com.garsano.breathesportapp.backend.dao.user.UserResponse;

class AuthSuccessListener implements Response.Listener<UserResponse> {
    final UserSession session;
    final UserCallback callback;

    AuthSuccessListener(UserSession session, UserCallback callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public void onResponse(UserResponse input) {
        // Only the user field of the response is passed on; a null callback drops it.
        if(callback != null) callback.onUserLoaded(input.user);
    }
}
