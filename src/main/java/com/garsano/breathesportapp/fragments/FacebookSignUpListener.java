/*
 * Facebook callback for sign-up from SignUpChoiceFragment. onUserLoaded sends an
 * ExternalSignInRequest without a name or email. The loaded name, email and id go to
 * FacebookSignUpErrorListener, so a rejected request can be completed on the social sign-up
 * screen. Errors, cancel and no network end the progress here.
 */
package com.garsano.breathesportapp.fragments;

import com.garsano.breathesportapp.activities.FacebookLoginCallback;
import com.garsano.breathesportapp.backend.NoNetworkException;
import com.garsano.breathesportapp.backend.UserSession;
import com.garsano.breathesportapp.backend.api.ExternalSignInRequest;
import com.garsano.breathesportapp.backend.dao.user.SocialRegisterRequest;

import java.io.File;

class FacebookSignUpListener implements FacebookLoginCallback {

    final FacebookSignUpClickListener parent;

    FacebookSignUpListener(FacebookSignUpClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onUserLoaded(String facebookId, String name, String email, String accessToken) {
        try {
            String registrationId = UserSession.getInstance().getRegistrationId(parent.fragment.getActivity());
            // userName and email go as null here, unlike the login flow; the error listener fills
            // them in from name and email later.
            SocialRegisterRequest request = new SocialRegisterRequest(facebookId, true, accessToken, "", null, null, registrationId);
            parent.fragment.getBaseActivity().addRequestObject(new ExternalSignInRequest(request, new FacebookSignUpSuccessListener(this), new FacebookSignUpErrorListener(this,request,name,email,facebookId)));
        } catch (NoNetworkException e) {
            parent.fragment.hideProgress();
            parent.fragment.getBaseActivity().showNoNetworkError();
        }
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(int message) {
        parent.fragment.hideProgress();
        parent.fragment.getBaseActivity().showFacebookError(message);
    }

    @Override
    public void onCancel() {
        System.out.println("CANCELLED");
        parent.fragment.hideProgress();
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
