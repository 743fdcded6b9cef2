/*
 * Receives the result of the Twitter login started by connectSocial(false). A loaded user is
 * registered with the backend as an external Twitter account through registerUser. An error or
 * cancel hides the spinner, and an error is also shown by its code through the base activity.
 */
package com.garsano.breathesportapp.fragments;

import com.garsano.breathesportapp.activities.TwitterLoginCallback;

import java.io.File;

class TwitterLoginListener2 implements TwitterLoginCallback {
    final WalkthroughSocialFragment fragment;

    TwitterLoginListener2(WalkthroughSocialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(int code) {
        fragment.hideProgress();
        fragment.getBaseActivity().showTwitterError(code);
    }

    @Override
    public void onUserLoaded(
            String id, String name, String screenName, String accessToken, String tokenSecret, String imageUrl) {
        // name, screenName and imageUrl are dropped. Token and secret fill registerUser's token slots.
        fragment.registerUser(id, accessToken, tokenSecret, false);
    }

    @Override
    public void onCancel() {
        fragment.hideProgress();
    }

    /**
     * Neither a photo nor a caption is supplied.
     */
    @Override
    public File getPhotoFile() {
        return null;
    }

    @Override
    public String getCaption() {
        return null;
    }
}
