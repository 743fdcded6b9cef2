/*
 * Finishes a successful email sign-up. It stores the returned user in the session, then fills the
 * static SignUpChoiceFragment.userInfo from the response id and issue date plus the name, username
 * and email kept on the register task. Afterwards it continues to the fragment's signUp step if an
 * avatar path is set, or to account verification if not.
 */
package com.garsano.breathesportapp.fragments;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.UserSession;
import com.garsano.breathesportapp.backend.dao.user.ResetTokenResponse;

class SignUpEmailRegisterSuccessListener implements Response.Listener<ResetTokenResponse> {
    final SignUpEmailRegisterTask parent;

    /**
     * Instantiates a new Sign up email register success listener.
     *
     * @param signUpEmailRegisterRunnable the sign up email register task
     */
    SignUpEmailRegisterSuccessListener(SignUpEmailRegisterTask signUpEmailRegisterRunnable) {
        this.parent = signUpEmailRegisterRunnable;
    }

    @Override
    public void onResponse(ResetTokenResponse response) {
        parent.parent.fragment.hideProgress();
        UserSession.getInstance().setUser(response);
        SignUpChoiceFragment.userInfo.setUserId(response.id);
        SignUpChoiceFragment.userInfo.setFullName(parent.name);
        SignUpChoiceFragment.userInfo.setUsername(parent.userName);
        // Every email sign-up is recorded with the fixed user type "Fan".
        SignUpChoiceFragment.userInfo.setUserType("Fan");
        SignUpChoiceFragment.userInfo.setEmail(parent.email);
        Date createDate = response.issued;
        // SimpleDateFormat uses the device's default time zone, so the stored day follows local
        // time; an issue time just before midnight UTC can become the next day on a device ahead
        // of UTC.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String strDate = dateFormat.format(createDate);
        SignUpChoiceFragment.userInfo.setCreateDate(strDate);
        // The next screen is chosen only by whether the fragment holds an avatar path.
        if (parent.parent.fragment.avatarPath != null) {
            parent.parent.fragment.signUp();
        } else {
            parent.parent.fragment.openVerifyAccount();
        }
    }
}
