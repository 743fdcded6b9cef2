/*
 * On a successful reset, hides the fragment's progress and asks the user to check their mail; the
 * response body is not read.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.user.FollowResponse;

class ResetSuccessListener implements Response.Listener<FollowResponse> {

        final ResetClickListener parent;

        ResetSuccessListener(ResetClickListener parent) {
            this.parent = parent;
        }

        @Override
        public void onResponse(FollowResponse response) {

            parent.fragment.hideProgress();
            parent.fragment.getBaseActivity().showMessage("Password Reset", "Please check your mail box for your new password");
        }
    }
