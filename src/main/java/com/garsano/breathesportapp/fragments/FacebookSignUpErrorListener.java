/*
 * Handles a failed Facebook sign-up request. When the server rejects the email or user name, the
 * original request is filled in and handed to openSocialSignUp. Other API errors show their error
 * code, and non-API errors show the exception message.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garsano.breathesportapp.backend.api.ApiError;
import com.garsano.breathesportapp.backend.dao.user.SocialRegisterRequest;

class FacebookSignUpErrorListener implements Response.ErrorListener {

    /**
     * name, email and facebookId are kept from the Facebook profile, because the request was sent
     * with a null name and email.
     */
    final String name;
    final String facebookId;
    final FacebookSignUpListener parent;
    final SocialRegisterRequest userRequest;
    final String email;

    FacebookSignUpErrorListener(FacebookSignUpListener parent, SocialRegisterRequest request, String name, String email, String facebookId) {

        this.parent = parent;
        this.userRequest = request;
        this.name = name;
        this.email = email;
        this.facebookId = facebookId;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // Progress is hidden first, on every branch, before any dialog or screen opens.
        parent.parent.fragment.hideProgress();
        if (error instanceof ApiError) {

            ApiError apiError = (ApiError)error;
            if (apiError.hasErrorCode("Email") || apiError.hasErrorCode("UserName")) {

                // The request gets userName = the Facebook name and email = the email.
                userRequest.userName = name;
                userRequest.email = email;
                // Passes the field errors from the error object, a Graph picture URL built from
                // facebookId, and the provider tag "facebook".
                parent.parent.fragment.openSocialSignUp(userRequest,apiError.getErrorObject(),"http://graph.facebook.com/"+facebookId+"/picture","facebook");
            } else {

                // Other API errors show the error code as the message, whereas the Twitter
                // listener shows getMessage() here.
                parent.parent.fragment.getBaseActivity().showMessage("Error", apiError.getErrorCode());
            }
        } else {

            parent.parent.fragment.getBaseActivity().showMessage("Error", error.getMessage());
        }

    }
}
