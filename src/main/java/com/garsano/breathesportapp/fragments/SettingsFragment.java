/*
 * Builds the settings screen at runtime by inflating rows and spacers into one LinearLayout, and
 * handles taps on those rows. onCreateView first computes notLoggedIn from UserSession, then
 * populateSettings adds the rows. Simple rows are kept in fields so onClick can tell them apart by
 * identity. The sound, Facebook and Twitter switches get their own listeners, which call back into
 * this fragment for progress, sign-in and trackSettingChange. Rows open the profile editor, web
 * pages, an email composer, the store or the sign-out dialog, and the toolbar and drawer are
 * configured in onActivityCreated, onResume and the home handler.
 */
package com.garsano.breathesportapp.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.BaseActionBarActivity;
import com.garsano.breathesportapp.activities.MenuActivity;
import com.garsano.breathesportapp.activities.WebViewScreenActivity;
import com.garsano.breathesportapp.backend.UserSession;
import com.garsano.breathesportapp.backend.dao.user.BooleanSetting;
import com.garsano.breathesportapp.backend.dao.user.UserDAO;
import com.garsano.breathesportapp.utils.CustomFont;
import com.garsano.breathesportapp.utils.Globals;
import com.garsano.breathesportapp.utils.Preferences;
import com.localytics.android.Localytics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingsFragment extends BaseFragment implements View.OnClickListener{
	/**
	 * Set in onCreateView before the rows are built. It decides whether the sign-in or sign-out
	 * row appears, and the switch listeners and the edit-profile row read it to send logged-out
	 * users to sign in.
	 */
	boolean notLoggedIn = false;
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        case android.R.id.home:
	        	// The home button re-enables the drawer indicator that onResume disabled, then
	        	// opens the drawer; the host must be a MenuActivity for the cast.
	        	MenuActivity.drawerToggle.setDrawerIndicatorEnabled(true);
        		((MenuActivity) getBaseActivity()).openDrawer();
	            return true;
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Required so that onOptionsItemSelected receives the home button.
      setHasOptionsMenu(true);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// Makes the activity's toolbar the support action bar, so getSupportActionBar below
		// returns it.
		Toolbar toolbar = (Toolbar) getBaseActivity().findViewById(R.id.toolbar);        
        getBaseActivity().setSupportActionBar(toolbar);        
         
        CustomFont toolbarTitle = (CustomFont) getBaseActivity().findViewById(R.id.toolbar_title);
                 
        ActionBar ab = getBaseActivity().getSupportActionBar();
        // The built-in title is hidden and the custom toolbar_title view carries the text instead.
        ab.setDisplayShowTitleEnabled(false);
        ab.setHomeAsUpIndicator(R.drawable.ic_menu_white);
        ab.setDisplayHomeAsUpEnabled(true);   
        
        toolbarTitle.setText("Settings");
        ab.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.green_garsano)));
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.settings_fragment, container, false);

		LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
		
		// Computed before populateSettings, which reads it to choose the last row.
		notLoggedIn = UserSession.getInstance().getUserId() == null;
		
		populateSettings(inflater, linearLayout);
		return view;
	}
	
    @Override
    public void onResume() {
      super.onResume();
      GarsaNoApplication.getInstance().analytics.a("", "Settings");
	  
	  Localytics.tagScreen("Settings");
	  // Hides the drawer indicator while this screen shows; the home button turns it back on
	  // before opening the drawer.
	  MenuActivity.drawerToggle.setDrawerIndicatorEnabled(false);
    }
    
    /**
     * Row views kept by populateSettings; onClick matches the tapped view against them by
     * reference. Only one of signIn and signOut is assigned.
     */
    View editProfile;
    View suggestPost;
    View contactUs;
    View rateUs;
    View facebookLink;
    View twitterLink;
    View termsAndConditions;
    View privacyPolicy;
    View acceptableUsePolicy;
    View signOut;
    View signIn;
    View audioSwitch;
    
    /**
     * Returns the stored sound preference, or true when none exists. On first use it writes true,
     * so the key exists for SoundSwitchListener. defaultBoolean is only logged; the default used
     * is always true.
     */
    private boolean isSoundEnabled(boolean defaultBoolean) {
    	boolean sound = true;
    	
    	Log.d("SettingsFragment", "isSoundEnabled : " + defaultBoolean);
    	
    	// Initialises the shared preferences if nothing has done so yet.
    	if (Preferences.mPreferences == null) Preferences.initialize(getBaseActivity());
    	
    	if (!Preferences.mPreferences.contains(Preferences.SOUND)) { //if it is the first time the application has been opened set the sounds to on and save the result to the preferences in case the user taps off of the settings page and then back in
    		SharedPreferences.Editor settingsEditor = Preferences.mPreferences.edit();
            settingsEditor.putBoolean(Preferences.SOUND, sound);
            // commit writes synchronously, so the key exists before SoundSwitchListener can run;
            // that listener only updates a key that is already present.
            settingsEditor.commit();
            
            Log.d("SettingsFragment", "isSoundEnabled SOUND doesn't exist: " + sound);
            
    	} else {
    		
    		// The fallback true is not reached here because the key is known to exist.
    		sound = Preferences.mPreferences.getBoolean(Preferences.SOUND, sound);
    		
    		Log.d("SettingsFragment", "isSoundEnabled SOUND exist: " + sound);
    	}
        
    	return sound;
    }
    
    /**
     * Adds rows top to bottom in display order: a full spacer separates groups and a narrow spacer
     * separates rows within a group. Any exception stops the remaining rows, including the drawer
     * unlock, and is only printed.
     */
    private void populateSettings(LayoutInflater inflater, LinearLayout linearLayout) {
    	try {
	    	addSpacer(linearLayout);
			editProfile = addSimpleItem(linearLayout, getString(R.string.edit_profile), this);
	    	addSpacer(linearLayout);
	    	// Each switch starts from the stored preference or the activity's current Facebook or
	    	// Twitter state. addSwitchItem attaches the listener after setChecked, so building the
	    	// screen fires no listener.
	    	audioSwitch = addSwitchItem(linearLayout, new BooleanSetting(getString(R.string.turn_audio_on_off), isSoundEnabled(false)), new SoundSwitchListener(this), AUDIO_SWITCH_ID);
	    	addSpacer(linearLayout);
	    	addSwitchItem(linearLayout, new BooleanSetting(getString(R.string.connect_facebook), getBaseActivity().isFacebookSessionOpen()), new FacebookSwitchListener(this), FACEBOOK_SWITCH_ID);
	    	addNarrowSpacer(linearLayout);
	    	addSwitchItem(linearLayout, new BooleanSetting(getString(R.string.connect_twitter), getBaseActivity().isTwitterAuthorized()), new TwitterSwitchListener(this), TWITTER_SWITCH_ID);
	    	addSpacer(linearLayout);
	    	suggestPost = addSimpleItem(linearLayout, getString(R.string.suggest_post), this);
	    	addNarrowSpacer(linearLayout);
	    	contactUs = addSimpleItem(linearLayout, getString(R.string.contact_us), this);
	    	addNarrowSpacer(linearLayout);
	    	rateUs = addSimpleItem(linearLayout, getString(R.string.rate_us), this);
	    	addSpacer(linearLayout);
	    	facebookLink = addSimpleItem(linearLayout, getString(R.string.garsano_on_facebook), this);
	    	addNarrowSpacer(linearLayout);
	    	twitterLink = addSimpleItem(linearLayout, getString(R.string.garsano_on_twitter), this);
	    	addSpacer(linearLayout);
	    	termsAndConditions = addSimpleItem(linearLayout, getString(R.string.terms_and_conditions), this);
	    	addNarrowSpacer(linearLayout);
	    	privacyPolicy = addSimpleItem(linearLayout, getString(R.string.privacy_policy), this);
	    	addNarrowSpacer(linearLayout);
	    	acceptableUsePolicy = addSimpleItem(linearLayout, getString(R.string.acceptable_use_policy), this);
	    	addSpacer(linearLayout);
	    	
	    	// Exactly one of the sign-in and sign-out rows is added, depending on notLoggedIn.
	    	if (notLoggedIn) {
	    		signIn = addSimpleItem(linearLayout, getString(R.string.bt_sign_in_up), this);
	    	} else {
	    		signOut = addSimpleItem(linearLayout, getString(R.string.sign_out), this);
	    	}
	    	
	    	((MenuActivity) getActivity()).unlockDrawer();
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
	}
    
    private void addSpacer(LinearLayout mainLayout) {
    	// Inflating with attachToRoot true adds the spacer straight to the layout.
    	getInflater().inflate(R.layout.settings_spacer, mainLayout, true);
    }
    
    private void addNarrowSpacer(LinearLayout mainLayout) {
    	getInflater().inflate(R.layout.settings_spacer_narrow, mainLayout, true);
    }

	private View addSimpleItem(LinearLayout mainLayout, CharSequence text, View.OnClickListener listener) {
		// Inflated with attachToRoot false so the RelativeLayout root is returned for the cast and
		// listener; it is then added by hand.
		RelativeLayout item = (RelativeLayout) getInflater().inflate(R.layout.settings_item_simple, mainLayout, false);

		TextView textView = (TextView) item.findViewById(R.id.label);
		textView.setText(text);
		item.setOnClickListener(listener);
		mainLayout.addView(item);
		return item;
    }
	
	/**
	 * Builds a labelled checkbox row from a BooleanSetting, using key as the label and value as
	 * the initial state. The checkbox's layout id is replaced by checkboxId. A null listener
	 * leaves the switch without one.
	 */
	private View addSwitchItem(LinearLayout mainLayout, BooleanSetting setting, final CompoundButton.OnCheckedChangeListener listener, int checkboxId) {
		View view = getInflater().inflate(R.layout.settings_item_switch, mainLayout, false);
		TextView textView = (TextView) view.findViewById(R.id.label);
		textView.setText(setting.key);
		CheckBox checkboxView = (CheckBox) view.findViewById(R.id.checkbox);
		checkboxView.setId(checkboxId);
		checkboxView.setChecked(setting.value);
		mainLayout.addView(view);
		if (listener != null) {
			checkboxView.setOnCheckedChangeListener(listener);
		}
		return view;
    }
	
	private LayoutInflater getInflater() {
		// Uses the activity's inflater service rather than the inflater passed to onCreateView, so
		// it needs the fragment to be attached.
		return (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	/**
	 * Fixed view ids that addSwitchItem gives to the three switch checkboxes.
	 */
	public static final int FACEBOOK_SWITCH_ID = 666;
	public static final int TWITTER_SWITCH_ID = 665;
	public static final int AUDIO_SWITCH_ID = 664;	
	
	@Override
	public void onClick(View view) {
		// Edit profile checks the network first, then the login state, and only then replaces the
		// content frame with EditProfileFragment.
		if (view == editProfile) {
			if (!BaseActionBarActivity.isNetworkAvailable(getActivity())) {
				getBaseActivity().showNoNetworkError();
			} else if(notLoggedIn) {
				Globals.showSignIn(getBaseActivity());
			} else {
				// The drawer is locked and its indicator hidden while the editor is shown; the
				// back stack entry lets Back return here.
				MenuActivity.drawerToggle.setDrawerIndicatorEnabled(false);
				((MenuActivity) getActivity()).lockDrawer();
				Bundle data = new Bundle();				
				// Always true inside this branch, so edit_sport is set to false.
				if (view == editProfile) data.putBoolean("edit_sport", false);
				EditProfileFragment newFragment = new EditProfileFragment();
				newFragment.setArguments(data);
				FragmentTransaction transaction = getFragmentManager().beginTransaction();
				transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
				transaction.replace(R.id.content_frame, newFragment);
				transaction.addToBackStack("Edit profile from Settings");
				transaction.commit();
			}
		} else if (view == privacyPolicy) {
			GarsaNoApplication.getInstance().analytics.a("", "Privacy Policy");
			Localytics.tagScreen("Privacy Policy");
			WebViewScreenActivity.start(getBaseActivity(), "http://acme.example/privacy-policy/", getResources().getString(R.string.privacy_policy));
		} else if (view == termsAndConditions) {
			GarsaNoApplication.getInstance().analytics.a("", "Terms and conditions");
			Localytics.tagScreen("Terms and conditions");
			WebViewScreenActivity.start(getBaseActivity(), "http://acme.example/terms-conditions/", getResources().getString(R.string.terms_and_conditions));
		} else if (view == acceptableUsePolicy) {
			WebViewScreenActivity.start(getBaseActivity(), "http://acme.example/acceptable-use-policy/", getResources().getString(R.string.acceptable_use_policy));
		} else if (view == facebookLink) {
			GarsaNoApplication.getInstance().analytics.a("User visited the Acme facebook", new com.e.a.ak().a("category", "Settings"));
			WebViewScreenActivity.start(getBaseActivity(), "http://www.facebook.com/AcmeApp", getResources().getString(R.string.garsano_on_facebook));
		} else if (view == twitterLink) {
			GarsaNoApplication.getInstance().analytics.a("User visited the Acme twitter", new com.e.a.ak().a("category", "Settings"));
			WebViewScreenActivity.start(getBaseActivity(), "http://twitter.com/acmeapp", getResources().getString(R.string.garsano_on_twitter));
		} else if (view == contactUs) {
			GarsaNoApplication.getInstance().analytics.a("User pressed contact us", new com.e.a.ak().a("category", "Settings"));
			startActivity(createContactIntent("support@acme.example", "Feedback on Acme Android App", ""));
		} else if (view == rateUs) {
			GarsaNoApplication.getInstance().analytics.a("User pressed rate us", new com.e.a.ak().a("category", "Settings"));
			openPlayStore();
		} else if (view == suggestPost) {
			// Takes the first locally stored UserDAO row as the sender address; with no stored
			// user the tap does nothing.
			List<UserDAO> userQuery = UserDAO.findWithQuery(UserDAO.class, "SELECT * FROM USER_DAO");
			if (userQuery.size() > 0) {
				UserDAO userDAO = userQuery.get(0);
				Intent emailIntent = Globals.createEmailIntent("Editorial@acme.example ", "Suggest a post", getBaseActivity().getResources().getString(R.string.email_body_message), userDAO.email);
				startActivity(emailIntent);
			}
		} else if (view == signOut) { 
			// SignOutDialog logs out on confirm and does nothing on cancel.
			new SignOutDialog(this, getActivity(), getResources().getString(R.string.sign_out_title), getResources().getString(R.string.sign_out_message), getResources().getString(R.string.sign_out), getResources().getString(R.string.cancel), true);
		} else if (view == signIn) {
			Globals.showSignIn(getBaseActivity());
		}
	}

	/**
	 * Tries the store app's market URI first and falls back to the web store page when no activity
	 * handles it; both use this app's package name.
	 */
	private void openPlayStore() {
	    Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
	    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
	    try {
	        startActivity(goToMarket);
	    } catch (ActivityNotFoundException e) {
	        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
	    }
	}

	/**
	 * Builds a mailto ACTION_SENDTO intent with an encoded recipient, subject and body, so a
	 * subject of "a b" becomes "a%20b". If no activity can handle it, returns a chooser over a
	 * plain-text ACTION_SEND carrying the same values as extras.
	 */
	public Intent createContactIntent(String recipientEmail, String subject, String body) {
	    Intent intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
	    intent.setData(Uri.parse("mailto:" + Uri.encode(recipientEmail) +
	                             "?subject=" + Uri.encode(subject) +
	                             "&body=" + Uri.encode(body)));

	    if (getActivity().getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
	        // no email apps installed
	        Intent send = new Intent(Intent.ACTION_SEND);
	        send.setType("text/plain");
	        send.putExtra(Intent.EXTRA_EMAIL, new String[]{recipientEmail});
	        send.putExtra(Intent.EXTRA_SUBJECT, subject);
	        send.putExtra(Intent.EXTRA_TEXT, body);
	        intent = Intent.createChooser(send, "Choose application");
	    }

	    return intent;
	}

	/**
	 * Tags a Localytics event named by the change_setting string, with SettingName and
	 * SettingState; for example, TwitterConnectCallback passes ("twitter", "connected").
	 */
	void trackSettingChange(String socialNetwork, String action) {
		Map<String, String> eventParams = new HashMap<String, String>();
		eventParams.put("SettingName", socialNetwork);
		eventParams.put("SettingState", action);
		Localytics.tagEvent(getBaseActivity().getResources().getString(R.string.change_setting), eventParams);
	}
}
