package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.UserSession;
import com.garsano.breathesportapp.backend.dao.user.ExchangeTokenResponse;
import com.garsano.breathesportapp.backend.dao.user.SocialRegisterRequest;

/**
 * Handles a successful social registration. It keeps the request so the submitted email can be
 * recorded.
 */
class SignUpSocialRegisterSuccessListener implements Response.Listener<ExchangeTokenResponse> {
    final SignUpSocialFragment fragment;
    final SocialRegisterRequest request;

    /**
     * Instantiates a new Sign up social register success listener.
     *
     * @param signUpSocialFragment    the sign up social fragment
     * @param socialRegisterRequest the social register request
     */
    SignUpSocialRegisterSuccessListener(SignUpSocialFragment signUpSocialFragment, SocialRegisterRequest socialRegisterRequest) {
        this.fragment = signUpSocialFragment;
        this.request = socialRegisterRequest;
    }

    @Override
    public void onResponse(ExchangeTokenResponse response) {
        fragment.hideProgress();
        // The exchange token is stored before continueToNextStep(), which runs after it.
        UserSession.getInstance().setUser(response);

        // The email comes from the sent request, not the response.
        SignUpChoiceFragment.userInfo.setEmail(request.email);
        fragment.openVerifyAccount();
    }
}
