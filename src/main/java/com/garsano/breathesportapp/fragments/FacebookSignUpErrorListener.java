package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garsano.breathesportapp.backend.api.ApiError;
import com.garsano.breathesportapp.backend.dao.user.SocialRegisterRequest;

/**
 * On an Email or UserName error, opens the social sign-up form prefilled from the Facebook
 * profile. Any other error shows a message.
 */
class FacebookSignUpErrorListener implements Response.ErrorListener {

    final String email;
    final String facebookId;
    final FacebookSignUpListener parent;
    final SocialRegisterRequest userRequest;
    final String username;

    FacebookSignUpErrorListener(FacebookSignUpListener parent, SocialRegisterRequest request, String email, String username, String facebookId) {

        this.parent = parent;
        this.userRequest = request;
        this.email = email;
        this.username = username;
        this.facebookId = facebookId;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        parent.parent.fragment.hideProgress();
        if (error instanceof ApiError) {

            ApiError apiError = (ApiError)error;
            if (apiError.hasErrorCode("Email") || apiError.hasErrorCode("UserName")) {

                // With FacebookSignUpListener's arguments, the email field holds the Facebook name
                // and the username field holds the email. The request therefore gets userName =
                // name and email = email.
                userRequest.userName = email;
                userRequest.email = username;
                // The avatar URL is built from the Facebook id, and "facebook" names the provider
                // for the form.
                parent.parent.fragment.openSocialSignUp(userRequest,apiError.getErrorObject(),"http://graph.facebook.com/"+facebookId+"/picture","facebook");
            } else {

                // Other API errors show their error code. Non-API errors show getMessage().
                parent.parent.fragment.getBaseActivity().showMessage("Error", apiError.getErrorCode());
            }
        } else {

            parent.parent.fragment.getBaseActivity().showMessage("Error", error.getMessage());
        }

    }
}
