/*
 * UserCallback that stores the loaded UserDAO on the host fragment and copies its username into
 * the static currentUsername; onComplete shows the activity's no-network error.
 */
package com.garsano.breathesportapp.fragments;

import com.garsano.breathesportapp.backend.api.UserCallback;
import com.garsano.breathesportapp.backend.dao.user.UserDAO;

final class CurrentUserCallback implements UserCallback {
    final CommentFragmentSection fragment;

    CurrentUserCallback(CommentFragmentSection host) {
        this.fragment = host;
    }

    @Override
    public void onUserLoaded(UserDAO currentUser) {
        // assign current user data
        fragment.userDao = currentUser;
        // currentUser must be non-null, since its username is read directly.
        CommentFragmentSection.currentUsername = fragment.userDao.username;
    }

    @Override
    public void onComplete() {
        fragment.getBaseActivity().showNoNetworkError();
    }
}
