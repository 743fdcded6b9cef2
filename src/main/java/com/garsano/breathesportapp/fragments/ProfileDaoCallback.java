/*
 * Second stage of loading the activity profile. Once the session has fetched the user, it binds
 * the score response and the user data into the ActivityFragment and hides the spinner; onComplete
 * also hides it.
 */
package com.garsano.breathesportapp.fragments;

import com.garsano.breathesportapp.backend.dao.user.ScoreResponse;
import com.garsano.breathesportapp.backend.dao.user.UserDAO;

class ProfileDaoCallback implements com.garsano.breathesportapp.backend.api.UserCallback {
    final ScoreResponse profile;
    final ProfileResponseListener parent;

    ProfileDaoCallback(ProfileResponseListener parent, ScoreResponse profile) {
        this.parent = parent;
        this.profile = profile;
    }

    @Override
    public void onUserLoaded(UserDAO dao) {
        parent.fragment.bindProfile(profile, dao, true);
        parent.fragment.hideProgress();
    }

    @Override
    public void onComplete() {
        parent.fragment.hideProgress();
    }
}
