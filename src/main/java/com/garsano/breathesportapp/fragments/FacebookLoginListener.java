/*
 * Receives the Facebook login result and exchanges it with the backend. onUserLoaded builds a
 * SocialRegisterRequest and queues an ExternalSignInRequest whose replies go to
 * FacebookLoginSuccessListener or FacebookLoginErrorListener. Cancel, errors and no network end
 * the progress indicator here; on the queued path, what happens to it is left to those listeners.
 */
package com.garsano.breathesportapp.fragments;

import com.garsano.breathesportapp.activities.FacebookLoginCallback;
import com.garsano.breathesportapp.backend.NoNetworkException;
import com.garsano.breathesportapp.backend.UserSession;
import com.garsano.breathesportapp.backend.api.ExternalSignInRequest;
import com.garsano.breathesportapp.backend.dao.user.SocialRegisterRequest;

import java.io.File;

class FacebookLoginListener implements FacebookLoginCallback {

    /**
     * The click listener that started the login; its fragment is the one updated.
     */
    final RetrySignInClickListener onLogin;

    FacebookLoginListener(RetrySignInClickListener onLogin) {
        this.onLogin = onLogin;
    }

    @Override
    public void onUserLoaded(String facebookId, String name, String email, String accessToken) {
        try {
            String registrationId = UserSession.getInstance().getRegistrationId(onLogin.fragment.getActivity());
            // true marks a Facebook request, where Twitter passes false. The token goes in the
            // third slot, and unlike sign-up, the loaded name and email are sent too.
            SocialRegisterRequest request = new SocialRegisterRequest(facebookId, true, accessToken, "", name, email, registrationId);
            onLogin.fragment.getBaseActivity().addRequestObject(new ExternalSignInRequest(request, new FacebookLoginSuccessListener(this), new FacebookLoginErrorListener(this)));
        } catch (NoNetworkException e) {
            onLogin.fragment.hideProgress();
            onLogin.fragment.getBaseActivity().showNoNetworkError();
        }
    }

    @Override
    public void onCancel() {
        onLogin.fragment.hideProgress();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(int message) {
        onLogin.fragment.hideProgress();
        onLogin.fragment.getBaseActivity().showFacebookError(message);
    }

    @Override
    public File getPhotoFile() {
        // Both this and getCaption return null; only the sharing callback supplies a file.
        return null;
    }

    @Override
    public String getCaption() {
        return null;
    }

}
