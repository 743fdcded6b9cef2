/*
 * Offers the ways to create an account (email, Facebook, Twitter) or to go to sign-in, and holds
 * the sign-up data shared between screens. onActivityCreated replaces the static userInfo, and the
 * social buttons write the network name into its token before handing the click to their listener
 * classes. The package-private final methods are the later steps: queuing a user request, opening
 * the social sign-up screen with string extras, and opening the menu while closing the task's
 * activities.
 */
package com.garsano.breathesportapp.fragments;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.SignUpSocialActivity;
import com.garsano.breathesportapp.activities.MenuActivity;
import com.garsano.breathesportapp.activities.SignInActivity;
import com.garsano.breathesportapp.activities.SignUpEmailActivity;
import com.garsano.breathesportapp.activities.SignUpSocialActivity;
import com.garsano.breathesportapp.backend.RequestException;
import com.garsano.breathesportapp.backend.UserSession;
import com.garsano.breathesportapp.backend.api.ErrorResponse;
import com.garsano.breathesportapp.backend.api.UserRequest;
import com.garsano.breathesportapp.backend.dao.user.SocialRegisterRequest;
import com.garsano.breathesportapp.model.UserInfo;
import com.garsano.breathesportapp.utils.Globals;

public class SignUpChoiceFragment extends BaseFragment {

    /**
     * Static, so it outlives this fragment and is shared across the process; it is null until
     * onActivityCreated first runs, and SignUpEmailFragment.openVerifyAccount writes its token, so
     * that screen must be reached after this one.
     */
    public static UserInfo userInfo;

    Button alreadySignedButton;
    Button emailSignUpButton;
    Button facebookSignUpButton;
    Button twitterSignUpButton;
    Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sign_up_choice_fragment, container, false);
    }

	@Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu, menu);
		menu.findItem(R.id.ic_close).setVisible(true);
		menu.findItem(R.id.ic_share).setVisible(false);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    boolean result;
	    switch (item.getItemId()) {
		    case R.id.ic_close:
		    	Log.i("CommentFragment", "OnOptionSelected close");
		    	// Close clears the on-board flag and finishes; this menu is enabled by
		    	// setHasOptionsMenu(true) in onActivityCreated.
		    	UserSession.getInstance().setOnBoard(false);
		    	getActivity().finish();
		    	result = true;
	    	break;
	    default:
	    	result = super.onOptionsItemSelected(item);
	    	break;
	    }
	    return result;
	}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getBaseActivity().setupToolbar(false, "", false);
    	setHasOptionsMenu(true);

        // A fresh UserInfo each time the activity is created, so choices from an earlier visit are
        // dropped.
        userInfo = new UserInfo();

        alreadySignedButton = (Button) getActivity().findViewById(R.id.button_alreadysigned);
        emailSignUpButton = (Button) getActivity().findViewById(R.id.button_signup_email);
        facebookSignUpButton = (Button) getActivity().findViewById(R.id.button_signup_facebook);
        twitterSignUpButton = (Button) getActivity().findViewById(R.id.button_signup_twitter);

        SpannableStringBuilder spannable = Globals.concatDifferentColors(alreadySignedButton.getText().toString(), this.getResources().getString(R.string.sign_in_now), getResources().getColor(R.color.green_garsano));
        alreadySignedButton.setText(spannable, TextView.BufferType.SPANNABLE);

        alreadySignedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Globals.hideSoftKeyboard(getActivity());

                Intent signInActivity = new Intent(getActivity(), SignInActivity.class);
                startActivity(signInActivity);

                // Finishing here, unlike the email button below, means back from sign-in does not
                // come back to this screen.
                getActivity().finish();
            }
        });

        emailSignUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Globals.hideSoftKeyboard(getActivity());

                Intent signUpEmailActivity = new Intent(getActivity(), SignUpEmailActivity.class);
                // This screen is not finished, so back from email sign-up returns here.
                startActivity(signUpEmailActivity);
            }
        });

        facebookSignUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Stores the chosen network name in token before moving on; this screen stays
            	// open until the sign-up answers.
            	userInfo.setToken("facebook");
            	new FacebookSignUpClickListener(SignUpChoiceFragment.this).onClick(v);
            }
        });

        twitterSignUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as Facebook, with "twitter" stored as token.
                userInfo.setToken("twitter");
                new TwitterSignUpClickListener(SignUpChoiceFragment.this).onClick(v);
            }
        });
    }

    final void openSocialSignUp(SocialRegisterRequest request, ErrorResponse error, String avatar, String socialNetwork) {
    	Intent intent = new Intent(getActivity(), SignUpSocialActivity.class);
		// The request and error travel as their toString() forms under fixed keys, so the
		// receiving activity must read REQUEST_DAO, ERROR, AVATAR and SOCIAL_NETWORK; a null
		// request or error throws NullPointerException here.
		intent.putExtra("REQUEST_DAO", request.toString());
		intent.putExtra("ERROR", error.toString());
		intent.putExtra("AVATAR", avatar);
		intent.putExtra("SOCIAL_NETWORK", socialNetwork);
        startActivity(intent);
    }
    
    final void signUpWithFacebook(){
		// Progress is shown before queuing a UserRequest for the session's user id; on
		// RequestException it is hidden and the no-network error shown instead.
		showProgress();
    	try {
            getBaseActivity().addToRequestQueue(new UserRequest(UserSession.getInstance().getUserId(), new SignUpChoiceFilterSyncListener(this), new SignUpChoiceErrorListener(this)));
        } catch (RequestException e1) {
            hideProgress();
            getBaseActivity().showNoNetworkError();
        }
    }
    
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN) 
	final void openMenu() {
		// Always opens the menu and, through finishAffinity (API 16, hence the TargetApi),
		// finishes this activity and those below it in the task with the same affinity.
		intent = new Intent(getActivity(), MenuActivity.class);
		startActivity(intent);
		getActivity().finishAffinity();
    }
    
}
