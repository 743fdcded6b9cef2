/*
 * Twitter callback for sign-up from SignUpChoiceFragment. onUserLoaded sends an
 * ExternalSignInRequest carrying only the Twitter id, token and secret. screenName and avatarUrl
 * travel with TwitterSignUpErrorListener, so a rejected request can be reopened on the social
 * sign-up screen. Errors, cancel and no network hide progress here.
 */
package com.garsano.breathesportapp.fragments;

import com.garsano.breathesportapp.activities.TwitterLoginCallback;
import com.garsano.breathesportapp.backend.NoNetworkException;
import com.garsano.breathesportapp.backend.UserSession;
import com.garsano.breathesportapp.backend.api.ExternalSignInRequest;
import com.garsano.breathesportapp.backend.dao.user.SocialRegisterRequest;

import java.io.File;

class TwitterSignUpListener implements TwitterLoginCallback {

    final TwitterSignUpClickListener parent;

    TwitterSignUpListener(TwitterSignUpClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onUserLoaded(String twitterId, String name, String screenName, String twToken, String twSecret, String avatarUrl) {
        try {
            String registrationId = UserSession.getInstance().getRegistrationId(parent.fragment.getActivity());
            // userName and email are null here, and name is never sent. The error listener sets
            // userName from screenName if the server rejects the request.
            SocialRegisterRequest request = new SocialRegisterRequest(twitterId, false, twToken, twSecret, null, null, registrationId);
            parent.fragment.getBaseActivity().addRequestObject(new ExternalSignInRequest(request, new TwitterSignUpSuccessListener(this), new TwitterSignUpErrorListener(this,request,screenName,avatarUrl)));
        } catch (NoNetworkException e) {
            parent.fragment.hideProgress();
            parent.fragment.getBaseActivity().showNoNetworkError();
        }
    }

    @Override
    public void onError(int errorCode) {
        parent.fragment.hideProgress();
        parent.fragment.getBaseActivity().showTwitterError(errorCode);
    }

    @Override
    public void onCancel() {
        parent.fragment.hideProgress();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public File getPhotoFile() {
        // Sign-up uses no photo and no caption, so both return null.
        return null;
    }

    @Override
    public String getCaption() {
        return null;
    }
}
