/*
 * Twitter callback for sign-in from SignInFragment. onUserLoaded sends the token and secret in an
 * ExternalSignInRequest whose replies go to TwitterLoginSuccessListener or
 * TwitterLoginErrorListener. Cancel, errors and no network end the progress here.
 */
package com.garsano.breathesportapp.fragments;

import com.garsano.breathesportapp.activities.TwitterLoginCallback;
import com.garsano.breathesportapp.backend.NoNetworkException;
import com.garsano.breathesportapp.backend.UserSession;
import com.garsano.breathesportapp.backend.api.ExternalSignInRequest;
import com.garsano.breathesportapp.backend.dao.user.SocialRegisterRequest;

import java.io.File;

class TwitterLoginListener implements TwitterLoginCallback {

    final SignInOptionsClickListener parent;

    TwitterLoginListener(SignInOptionsClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onUserLoaded(String twitterId, String name, String userName, String twToken, String twSecret, String avatarUrl) {
        try {
            String registrationId = UserSession.getInstance().getRegistrationId(parent.fragment.getActivity());
            // false marks Twitter, where Facebook passes true. The token and secret fill the third
            // and fourth slots, userName is sent, email is null, and name and avatarUrl are not
            // used.
            SocialRegisterRequest request = new SocialRegisterRequest(twitterId, false, twToken, twSecret, userName, null, registrationId);
            parent.fragment.getBaseActivity().addRequestObject(new ExternalSignInRequest(request, new TwitterLoginSuccessListener(this), new TwitterLoginErrorListener(this)));
        } catch (NoNetworkException e) {
            parent.fragment.hideProgress();
            parent.fragment.getBaseActivity().showNoNetworkError();
        }
    }

    @Override
    public void onCancel() {
        parent.fragment.hideProgress();
    }

    @Override
    public void onError(int errorCode) {
        parent.fragment.hideProgress();
        parent.fragment.getBaseActivity().showTwitterError(errorCode);
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public File getPhotoFile() {
        // Login sends no photo and no caption, so both return null.
        return null;
    }

    @Override
    public String getCaption() {
        return null;
    }
}
