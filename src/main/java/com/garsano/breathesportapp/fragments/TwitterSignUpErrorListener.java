/*
 * Handles a failed Twitter sign-up request. A rejected email or user name sends the request on to
 * openSocialSignUp with the API error object, the Twitter avatar URL and the tag "twitter". Any
 * other failure shows the exception message in an "Error" dialog.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garsano.breathesportapp.backend.api.ApiError;
import com.garsano.breathesportapp.backend.dao.user.SocialRegisterRequest;

class TwitterSignUpErrorListener implements Response.ErrorListener {

    /**
     * screenName and avatarUrl come from the Twitter profile, since the request itself was sent
     * without a user name.
     */
    final String avatarUrl;
    final String screenName;
    final TwitterSignUpListener parent;
    final SocialRegisterRequest userRequest;

    TwitterSignUpErrorListener(TwitterSignUpListener parent, SocialRegisterRequest request, String screenName, String avatarUrl) {

        this.parent = parent;
        this.userRequest = request;
        this.screenName = screenName;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // Progress ends first, on every branch.
        parent.parent.fragment.hideProgress();
        if (error instanceof ApiError) {

            ApiError apiError = (ApiError)error;
            if (apiError.hasErrorCode("Email") || apiError.hasErrorCode("UserName")) {

                // Only userName is prefilled, from the Twitter screen name. email keeps the null
                // it was sent with.
                userRequest.userName = screenName;
                parent.parent.fragment.openSocialSignUp(userRequest,apiError.getErrorObject(),avatarUrl,"twitter");
            } else {

                // Unlike the Facebook listener, other API errors show getMessage() rather than the
                // error code.
                parent.parent.fragment.getBaseActivity().showMessage("Error", error.getMessage());
            }
        } else {

            parent.parent.fragment.getBaseActivity().showMessage("Error", error.getMessage());
        }

    }
}
