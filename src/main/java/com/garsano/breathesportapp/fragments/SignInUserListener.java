/*
 * Maps a loaded user to a login role: type Ambassador, in any letter case, logs in as SP, and
 * every other type as Fan. onComplete shows the no-network error.
 */
package com.garsano.breathesportapp.fragments;

import com.garsano.breathesportapp.backend.api.UserCallback;
import com.garsano.breathesportapp.backend.dao.user.UserDAO;

class SignInUserListener implements UserCallback {

    final SignInFragment fragment;

    SignInUserListener(SignInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUserLoaded(UserDAO user) {
        // equalsIgnoreCase is called on user.type, so a null type throws here.
        if (user.type.equalsIgnoreCase("Ambassador")) {
            fragment.loginWithUser(user, "SP");
        } else {
            fragment.loginWithUser(user, "Fan");
        }
    }

    @Override
    public void onComplete() {
        fragment.getBaseActivity().showNoNetworkError();
    }

}
