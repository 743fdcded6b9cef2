/*
 * Callback pair: one call receives a loaded user, the other signals completion.
 */
package com.garsano.breathesportapp.backend.api;

import com.garsano.breathesportapp.backend.dao.user.UserDAO;

public interface UserCallback {
    void onUserLoaded(UserDAO u);
    void onComplete();
}
