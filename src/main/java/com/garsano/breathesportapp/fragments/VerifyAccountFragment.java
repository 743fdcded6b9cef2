/*
 * Lets the user enter an account verification code, resend it or skip it, and shows a success
 * state afterwards. The explanatory text depends on isFromSignUp. In the sign-up flow the address
 * comes from the static SignUpChoiceFragment.userInfo; otherwise it comes from the first stored
 * UserDAO row. Each control's behaviour lives in listener classes that receive this fragment. One
 * of them is expected to call showVerifiedState, which marks the shared userInfo and replaces the
 * input controls with a continue button.
 */
package com.garsano.breathesportapp.fragments;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.VerifyAccountActivity;
import com.garsano.breathesportapp.backend.dao.user.UserDAO;
import com.garsano.breathesportapp.model.UserInfo;

import java.util.List;

public class VerifyAccountFragment extends BaseFragment {

    EditText codeEditText;
    Button verifyButton;
    private Button resendButton;
    private Button skipButton;
    private Button continueButton;
    private ImageView okImageView;
    /**
     * Bound to the Looper of the thread that constructs the fragment.
     */
    Handler handler = new Handler();
    Intent verifyIntent;
    private TextView infoTextView;
    private View allVerifiedView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.verify_account_fragment, container, false);
    }

    /**
     * Requires the host to be VerifyAccountActivity; "from sign-up" means the activity reports it
     * came from the walkthrough.
     */
    final boolean isFromSignUp() {
        return ((VerifyAccountActivity)getActivity()).isFromWalkthrough();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getBaseActivity().setupToolbar(false, "Verify Account", false);
        this.setHasOptionsMenu(true);

        Drawable errorIcon = getActivity().getResources().getDrawable(R.drawable.ic_error);

        infoTextView = (TextView) getActivity().findViewById(R.id.weHaveSent);

        if(!isFromSignUp())
        {
            // Outside sign-up, at least one stored user with a non-null email is expected; get(0)
            // on an empty list and concat(null) both throw.
            List users = UserDAO.listAll(UserDAO.class);
            UserDAO currentUser = (UserDAO) users.get(0);
            String message = "If you have recently registered enter the verification code received by email at ";
            message = message.concat(currentUser.email);
            message = message.concat(". Or you can request a code is resent using the link below");

            infoTextView.setText(message);
        } else {
            // In the sign-up flow, the address shown is the e-mail address the sign-up stored in
            // userInfo. When that is null, a message without an address is used.
            if(SignUpChoiceFragment.userInfo != null && SignUpChoiceFragment.userInfo.getEmail() != null){
                String message = "If you have recently registered enter the verification code received by email at ";
                message = message.concat(SignUpChoiceFragment.userInfo.getEmail());
                message = message.concat(". Or you can request a code is resent using the link below");

                infoTextView.setText(message);
            } else {
                String message = "If you have recently registered enter the verification code received by email. Or you can request a code is resent using a link below";
                infoTextView.setText(message);
            }
        }

        allVerifiedView = getActivity().findViewById(R.id.yourAllVerified);

        codeEditText = (EditText) getActivity().findViewById(R.id.editTextVerifyAccount);
        verifyButton = (Button) getActivity().findViewById(R.id.button_verify_account);
        resendButton = (Button) getActivity().findViewById(R.id.button_resend_code);
        skipButton = (Button) getActivity().findViewById(R.id.button_skip_verification);
        if(!isFromSignUp())
        {
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // outside the sign-up flow.
            skipButton.setVisibility(View.INVISIBLE);
        }
        continueButton = (Button) getActivity().findViewById(R.id.button_verify_account_ok_continue);
        okImageView = (ImageView) getActivity().findViewById(R.id.imageViewVerification_ok);

        codeEditText.setOnClickListener(new VerifyAccountCodeFieldClickListener(this));
        codeEditText.setOnEditorActionListener(new VerifyAccountEditorActionListener(this));
        codeEditText.addTextChangedListener(new VerifyAccountCodeTextWatcher(this));

        // errorIcon is passed only to the submit listener, which is the one consumer of it here.
        verifyButton.setOnClickListener(new VerifyAccountSubmitClickListener(this, errorIcon));
        resendButton.setOnClickListener(new VerifyAccountResendClickListener(this));
        skipButton.setOnClickListener(new VerifyAccountSkipClickListener(this));
        continueButton.setOnClickListener(new VerifyAccountContinueClickListener(this));

    }

    /**
     * Marks verification by setting userInfo's username to "verified". If userInfo is null, it is
     * rebuilt from the first USER_DAO row: the stored username is copied and then overwritten with
     * "verified". With no stored rows, userInfo stays a blank UserInfo without that mark.
     */
    final void showVerifiedState() {
        if(SignUpChoiceFragment.userInfo != null)
        {
            SignUpChoiceFragment.userInfo.setUsername("verified");
        }else{
            SignUpChoiceFragment.userInfo = new UserInfo();
            List users = UserDAO.findWithQuery(UserDAO.class, "SELECT * FROM USER_DAO");
            if(users.size() > 0)
            {
                UserDAO user = (UserDAO) users.get(0);
                SignUpChoiceFragment.userInfo.setUserId(user.userId);
                SignUpChoiceFragment.userInfo.setFullName(user.name);
                SignUpChoiceFragment.userInfo.setUsername(user.username);
                SignUpChoiceFragment.userInfo.setUserType(user.type);
                SignUpChoiceFragment.userInfo.setEmail(user.email);
                SignUpChoiceFragment.userInfo.setUsername("verified");
            }
        }
        // Hides every input control and shows only the continue button and the ok image, so the
        // code cannot be submitted again from this state.
        infoTextView.setVisibility(View.GONE);
        verifyButton.setVisibility(View.GONE);
        skipButton.setVisibility(View.GONE);
        resendButton.setVisibility(View.GONE);
        codeEditText.setVisibility(View.GONE);
        continueButton.setVisibility(View.VISIBLE);
        okImageView.setVisibility(View.VISIBLE);
        // Fade ok image view in
        AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(1000);
        okImageView.startAnimation(fadeIn);
        allVerifiedView.setVisibility(View.VISIBLE);
        // Fade verified view in
        AlphaAnimation fadeIn2 = new AlphaAnimation(0, 1);
        fadeIn2.setInterpolator(new DecelerateInterpolator());
        fadeIn2.setDuration(1000);
        allVerifiedView.startAnimation(fadeIn2);
    }
}
