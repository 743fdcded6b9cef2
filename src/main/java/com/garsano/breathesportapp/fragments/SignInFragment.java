/*
 * Runs the login screen: email and password login, Facebook login and a Twitter entry point, then
 * leaves for the menu. The host must be a SignInActivity, since it is cast to that type to read
 * the guest flag and the post, event and comment ids to forward. Button clicks go to listener
 * classes built with this fragment, and the package-private final methods here (loginWithEmail,
 * loginWithUser, showLoginError, openMenu) are steps those classes can call. The Facebook path
 * with an open session stays in this class: it fetches the user, stores it in UserSession, then
 * queues a categories request for it.
 */
package com.garsano.breathesportapp.fragments;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.android.volley.VolleyError;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.MenuActivity;
import com.garsano.breathesportapp.activities.ResetPasswordActivity;
import com.garsano.breathesportapp.activities.SignInActivity;
import com.garsano.breathesportapp.backend.RequestException;
import com.garsano.breathesportapp.backend.Social;
import com.garsano.breathesportapp.backend.UserSession;
import com.garsano.breathesportapp.backend.api.ApiError;
import com.garsano.breathesportapp.backend.api.UserCategoriesRequest;
import com.garsano.breathesportapp.backend.api.UserRequest;
import com.garsano.breathesportapp.backend.dao.user.UserDAO;
import com.garsano.breathesportapp.utils.Globals;

/**
 * Fragment with the login form.
 */
public class SignInFragment extends BaseFragment {

    Button loginButton;
    Button forgotPasswordButton;
    Intent intent;
    ImageButton facebookButton;
    ImageButton twitterButton;
    Drawable errorDrawable;
    EditText emailField;
    EditText passwordField;
    boolean facebookLoginPending;
    boolean twitterLoginPending;
    private boolean guest;
    boolean hasForwardedTarget;

    /**
     * The pending flags mark a social login handed to the base activity; guest is read from
     * the host in onActivityCreated.
     */
    public SignInFragment(){
        facebookLoginPending = false;
        twitterLoginPending = false;

        guest = false;
        hasForwardedTarget = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sign_in_fragment, container, false);
    }

	@Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu, menu);
		// The close item is shown and share hidden; this menu only appears in guest mode, where
		// setHasOptionsMenu(true) is called.
		menu.findItem(R.id.ic_close).setVisible(true);
		menu.findItem(R.id.ic_share).setVisible(false);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    boolean result;
	    switch (item.getItemId()) {
		    case R.id.ic_close:
		    	Log.i("CommentFragment", "OnOptionSelected close");
		    	// Close clears UserSession's on-board flag and finishes the activity; any other
		    	// item goes to the superclass.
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

        // Fails with ClassCastException if the host activity is not a SignInActivity.
        guest = ((SignInActivity) getActivity()).isGuest();

        // Guests get a toolbar set up with false as first argument plus the options menu with the
        // close item; other users get true and no menu.
        if(guest){
        	getBaseActivity().setupToolbar(false, "", false);
        	setHasOptionsMenu(true);
        }else {
        	getBaseActivity().setupToolbar(true, "", false);
        }

        loginButton = (Button) getActivity().findViewById(R.id.button_login);
        forgotPasswordButton = (Button) getActivity().findViewById(R.id.button_forgot_password);

        facebookButton = (ImageButton) getActivity().findViewById(R.id.imageButtonFacebookSignin);
        twitterButton = (ImageButton) getActivity().findViewById(R.id.imageButtonTwitterSignin);

        errorDrawable = getResources().getDrawable(R.drawable.ic_error);
        emailField =(EditText) getActivity().findViewById(R.id.editTextEmailusername);
        passwordField =(EditText) getActivity().findViewById(R.id.editTextPassword);

        emailField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Globals.clearError(emailField);
            }
        });

        passwordField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Globals.clearError(passwordField);
            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Globals.hideSoftKeyboard(getActivity());

        		// Progress is shown here, before SignInClickListener takes the click.
        		showProgress();
                new SignInClickListener(SignInFragment.this).onClick(v);
            }
        });

        forgotPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Globals.hideSoftKeyboard(getActivity());

                Intent resetPasswordIntent = new Intent(getActivity(), ResetPasswordActivity.class);
                startActivity(resetPasswordIntent);

                // Finishing means back from the reset screen does not return here.
                getActivity().finish();
            }
        });
        
        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// With an open Facebook session the user is fetched directly; otherwise the
            	// pending flag is set and RetrySignInClickListener takes the click.
            	if (getBaseActivity().isFacebookSessionOpen()) {
            		showProgress();
            		loginWithFacebook();
            	}else{
            		facebookLoginPending = true;
            		new RetrySignInClickListener(SignInFragment.this).onClick(v);
            	}

            }
        });
        
        twitterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Twitter always marks a pending login and hands the click to
                // SignInOptionsClickListener; there is no direct path as there is for Facebook.
                twitterLoginPending = true;
                new SignInOptionsClickListener(SignInFragment.this).onClick(v);
            }
        });
    }

    public void loginWithFacebook(){
    	UserSession.getInstance().fetchUser(getBaseActivity(), new UserSession.FetchUserListener() {

			@SuppressLint("NewApi")
			@Override
			public void fetchUserListener(UserDAO user) {
				// Only a non-null user continues: it is stored in the session with the activity,
				// Facebook is pushed as the social network, progress is hidden and loginWithUser
				// runs with Social.FACEBOOK's feed as the account type.
				if (user!=null) {
					UserSession session = UserSession.getInstance();
					session.setUser(getActivity(), user);
					session.pushSocial(Social.FACEBOOK);
					hideProgress();
					loginWithUser(user, Social.FACEBOOK.getFeed());
				}

			}
		});
    }
    
    /**
     * Post, event and comment ids from SignInActivity are forwarded under "rpik", "reik" and
     * "rcik". With any of them the menu starts and finishAffinity (API 16) closes the task's
     * activities; without them only this activity finishes. hasForwardedTarget is never reset, so once
     * true, later calls also start the menu.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN) 
	final void openMenu() {
    	
		// The intent is kept in the field; each of the three ids is checked on its own, so any mix
		// of them goes onto the same intent.
		intent = new Intent(getActivity(), MenuActivity.class);
		if(((SignInActivity) getActivity()).getPostId()!=null){
			intent.putExtra("rpik", ((SignInActivity) getActivity()).getPostId());
			hasForwardedTarget =true;
		}
		if(((SignInActivity) getActivity()).getEventId()!=null){
			intent.putExtra("reik", ((SignInActivity) getActivity()).getEventId());
			hasForwardedTarget =true;
		}
		if(((SignInActivity) getActivity()).getCommentId()!=null){
			intent.putExtra("rcik", ((SignInActivity) getActivity()).getCommentId());
			hasForwardedTarget =true;
		}
		
		if(hasForwardedTarget){
			startActivity(intent);
			getActivity().finishAffinity();
		}else{
			getActivity().finish();
		}
    }
    
    
    final void showLoginError(VolleyError error) {
    	
    	String errorMessage;
    	
    	// An ApiError that has any message shows its error code; any other error, or an ApiError
    	// without a message, shows getMessage(). For example a VolleyError with a null message
    	// falls through to the fixed connection text below.
    	if (error instanceof ApiError) {
    		ApiError apiError = (ApiError) error;
    		if (apiError.hasAnyMessage()) {
    			errorMessage = apiError.getErrorCode();
    		}else{
    			errorMessage = error.getMessage();
    		}
		}else{
			errorMessage = error.getMessage();
		}
    	
    	
        // Null and empty both count as no message.
        if(errorMessage == null || errorMessage.length() == 0) {
            errorMessage = "Login error. Please make sure you have data connection and try again.";
        }
        getBaseActivity().showMessage(getString(R.string.error_title), errorMessage);
    }
    
    final void loginWithEmail(){
        // Progress is shown before queuing; if addToRequestQueue throws RequestException the
        // progress is hidden and the no-network error shown. Success goes to
        // SignInFilterSyncListener and failure to SignInErrorListener2, each built with this
        // fragment.
        showProgress();
        try {
            getBaseActivity().addToRequestQueue(new UserRequest(UserSession.getInstance().getUserId(), new SignInFilterSyncListener(this), new SignInErrorListener2(this)));
        } catch (RequestException e1) {
            hideProgress();
            getBaseActivity().showNoNetworkError();
        }
    }
    
    final void loginWithUser(UserDAO user, String accountType) {
        try {
            // Requests the categories of user.userId; ProfileLoadListener gets the fragment, user
            // and account type, and failures go to SignInErrorListener. This method does not show
            // or hide progress; the Facebook path hides it before calling.
            getBaseActivity().addToRequestQueue(new UserCategoriesRequest(user.userId, new ProfileLoadListener(this, user, accountType), new SignInErrorListener(this)));
        } catch (RequestException e) {
            getBaseActivity().showNoNetworkError();
        }
    }
}
