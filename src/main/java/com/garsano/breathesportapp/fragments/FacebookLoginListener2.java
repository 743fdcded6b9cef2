/*
 * Receives the result of the Facebook login started by connectSocial(true). A loaded user is
 * registered with the backend as an external Facebook account. An error or cancel hides the
 * spinner, and an error is also shown by its code.
 */
package com.garsano.breathesportapp.fragments;

import com.garsano.breathesportapp.activities.FacebookLoginCallback;

import java.io.File;

class FacebookLoginListener2 implements FacebookLoginCallback {
    final WalkthroughSocialFragment fragment;

    FacebookLoginListener2(WalkthroughSocialFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Null is returned for both the photo and the caption.
     */
    @Override
    public File getPhotoFile() {
        return null;
    }

    @Override
    public String getCaption() {
        return null;
    }

    @Override
    public void onUserLoaded(String id, String name, String email, String accessToken) {
        // name and email aren't forwarded. See registerUser for what each slot receives.
        fragment.registerUser(id, accessToken, "", true);
    }

    @Override
    public void onError(int code) {
        fragment.hideProgress();
        fragment.getBaseActivity().showFacebookError(code);
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onCancel() {
        fragment.hideProgress();
    }
}
