/*
 * Completes a sign-up through a social account, using the pending request and error held by the
 * hosting SignUpSocialActivity, which every cast here assumes. On creation it wires the views and
 * listener objects, then calls showServerErrors to restore the email and username or mark the
 * fields the server rejected. It also queues a request for the social avatar. The listeners
 * receive this fragment. signUp writes the edited values into the activity's request and queues
 * the registration, and openVerifyAccount moves on to VerifyAccountActivity.
 */
package com.garsano.breathesportapp.fragments;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.toolbox.ImageRequest;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.SignUpSocialActivity;
import com.garsano.breathesportapp.activities.VerifyAccountActivity;
import com.garsano.breathesportapp.backend.RequestException;
import com.garsano.breathesportapp.backend.api.ErrorResponse;
import com.garsano.breathesportapp.backend.api.ExternalSignInRequest;
import com.garsano.breathesportapp.backend.dao.user.SocialRegisterRequest;
import com.garsano.breathesportapp.utils.Globals;
import com.garsano.breathesportapp.utils.HexagonNetworkImageView;
import com.localytics.android.Localytics;

public class SignUpSocialFragment extends BaseFragment {

    /**
     * Assigned in openVerifyAccount and kept in a field after the activity is started.
     */
    Intent verifyIntent;

    EditText usernameEditText;
    EditText emailEditText;

    Button loginButton;
    Button alreadySignedButton;
    HexagonNetworkImageView avatarImageView;

    Drawable errorIcon;

    /**
     * Set to true by showServerErrors when the server rejected that field for a reason other than
     * "required"; nothing in this class resets them.
     */
    boolean usernameError = false;
    boolean emailError = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sign_up_social_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getBaseActivity().setupToolbar(true, "Sign up", false);
        this.setHasOptionsMenu(true);

        alreadySignedButton = (Button) getActivity().findViewById(R.id.button_alreadysigned);
        loginButton = (Button) getActivity().findViewById(R.id.button_login);

        // Loaded before showServerErrors runs, which uses it to mark rejected fields.
        errorIcon = getResources().getDrawable(R.drawable.ic_error);

        emailEditText = (EditText) getActivity().findViewById(R.id.editTextInsertEmail);
        usernameEditText = (EditText) getActivity().findViewById(R.id.editTextInsertUsername);

        // Reuses the filter from SignUpEmailFragment so the username field uses the same no-space
        // rule as the email sign-up.
        SignUpEmailFragment.setNoSpaceFilter(usernameEditText);

        usernameEditText.setOnClickListener(new SignUpSocialUsernameFocusListener(this));
        emailEditText.setOnClickListener(new SignUpSocialEmailFocusListener(this));
        // Builds spannable text from the button's current label plus the sign_in_now string, with
        // the green colour passed in; the SPANNABLE buffer type keeps those spans on the button.
        SpannableStringBuilder ssb = Globals.concatDifferentColors(alreadySignedButton.getText().toString(),
            getResources().getString(R.string.sign_in_now), getResources().getColor(R.color.green_garsano));
        alreadySignedButton.setText(ssb, TextView.BufferType.SPANNABLE);

        loginButton.setOnClickListener(new SignUpSocialSubmitClickListener(this));

        // Must run after both edit texts and errorIcon are assigned above, because
        // showServerErrors writes to and marks those views.
        showServerErrors();

        // Set avatar
        avatarImageView = (HexagonNetworkImageView) getActivity().findViewById(R.id.imageViewEmptyAvatar);

        String url = ((SignUpSocialActivity)getActivity()).getAvatar();
        // A null or empty URL skips the fetch and leaves the layout's default image. Max width and
        // height of 0 make Volley decode at full size.
        if(url != null && url.length() > 0){
            try {
                ImageRequest imageRequest = new ImageRequest(url, new SignUpSocialAvatarLoadListener(this), 0, 0, null, new SignUpSocialIgnoreErrorListener(this));
                getBaseActivity().addToRequestQueue(imageRequest);
            } catch (RequestException e) {
                e.printStackTrace();
            }
        }

        // Terms and conditions text configuration
        View termsView = getActivity().findViewById(R.id.textviewTermsConditions);
        termsView.setOnClickListener(new SignUpSocialTermsClickListener(this));

    }

    /**
     * Each field is handled on its own. An Email error such as "field is required" still restores
     * the stored email with no mark. A message without "required", such as "already taken", sets
     * the error icon, sets emailError and takes focus. UserName is checked second, so when both
     * are rejected the focus ends on the username.
     */
    final void showServerErrors() {
        Log.i("", "parse error data");
        SignUpSocialActivity activity = (SignUpSocialActivity)getActivity();
        SocialRegisterRequest request = getUserData();
        ErrorResponse er = activity.getError();

        // Logs the same ErrorResponse as er; both calls assume getError() returns non-null.
        Log.i("", "activity error : " + activity.getError().toString());
        Log.i("", "error : " + er.toString());
        Log.i("", "email : " + request.email);
        Log.i("", "username : " + request.userName);

        // If there is no email error or it only says the field is required, set user's data
        if(!er.hasKey("Email") ||
           (er.hasKey("Email") && er.getMessageForKey("Email").indexOf("required") != -1)) {
            emailEditText.setText(request.email);
        } else if(er.hasKey("Email")){
            Log.i("", "error in email : " + er.toString());
            Globals.errorInEditText(emailEditText, errorIcon, getResources().getColor(R.color.red_error), "email");
            emailError = true;
            emailEditText.requestFocus();
        }

        if(!er.hasKey("UserName") ||
                (er.hasKey("UserName") && er.getMessageForKey("UserName").indexOf("required") != -1)){
            usernameEditText.setText(request.userName);
        } else if(er.hasKey("UserName")){
            Log.i("", "error in username : " + er.toString());
            Globals.errorInEditText(usernameEditText, errorIcon, getResources().getColor(R.color.red_error), "invalid_username");
            usernameError = true;
            usernameEditText.requestFocus();
        }

        // If no errors from registration, show general network error message
        if(!er.hasKey("Email") && !er.hasKey("UserName")){
            Log.i("", "error in both : " + er.toString());
            getBaseActivity().showError("There was an error with your request. Please check if you have data connection and try again.");
        }
    }

    /**
     * Looked up from the host activity on every call, so signUp and showServerErrors work on
     * whatever request the activity currently holds.
     */
    private SocialRegisterRequest getUserData() {
        return ((SignUpSocialActivity)getActivity()).getRequest();
    }

    /**
     * Overwrites email and userName on the activity's request before sending it. The success
     * listener gets that same request object. If queueing throws RequestException, the progress
     * shown first is hidden again and a no-network error replaces it.
     */
    final void signUp(final String email, final String username) {
        showProgress();

        try {
            final SocialRegisterRequest request = getUserData();
            request.email = email;
            request.userName = username;
            SignUpSocialRegisterSuccessListener successListener = new SignUpSocialRegisterSuccessListener(this, request);
            SignUpSocialRegisterErrorListener errorListener = new SignUpSocialRegisterErrorListener(this);

            ExternalSignInRequest registerRequest = new ExternalSignInRequest(request, successListener, errorListener);
            getBaseActivity().addToRequestQueue(registerRequest);
        } catch (RequestException e) {
            hideProgress();
            getBaseActivity().showNoNetworkError();
        }
    }

    final void openVerifyAccount() {
        Localytics.tagScreen("Confirm sign up with social");
        // Assumes SignUpChoiceFragment.userInfo is already set; the avatar URL is copied into that
        // shared static so the verification flow can read it.
        SignUpChoiceFragment.userInfo.setAvatarUrl(((SignUpSocialActivity)getActivity()).getAvatar());
        verifyIntent = new Intent(getActivity(), VerifyAccountActivity.class);
        startActivity(verifyIntent);
    }

}
