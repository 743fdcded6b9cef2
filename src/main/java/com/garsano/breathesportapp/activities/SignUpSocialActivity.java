/*
 * Confirmation screen for registering through a social network. In onCreate it reads the avatar,
 * the social network name and two JSON strings from the launch intent. One string is parsed into
 * an ErrorResponse and the other into a SocialRegisterRequest, and getters hand these out. The
 * analytics screen view is recorded once per creation.
 */
package com.garsano.breathesportapp.activities;

import android.os.Bundle;
import android.view.MenuItem;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.backend.api.ErrorResponse;
import com.garsano.breathesportapp.backend.dao.user.SocialRegisterRequest;
import com.localytics.android.Localytics;

public class SignUpSocialActivity extends BaseActionBarActivity {
	
	ErrorResponse error;
	String socialNetwork;
	String avatar;
	SocialRegisterRequest request;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_up_social_activity);
        GarsaNoApplication.getInstance().analytics.a("", "Confirm Sign Up with social");

        Localytics.openSession();
        Localytics.tagScreen(new String("Confirm Sign Up with social"));
		avatar = getIntent().getStringExtra("AVATAR");
		// ERROR and REQUEST_DAO arrive as JSON text and are turned into objects here, before any
		// getter can be called.
		error = ErrorResponse.fromJson(getIntent().getStringExtra("ERROR"));
		request = SocialRegisterRequest.fromJson(getIntent().getStringExtra("REQUEST_DAO"));
		socialNetwork = getIntent().getStringExtra("SOCIAL_NETWORK");

	}
	
	@Override
	public void onResume(){
        super.onResume();
	}
	
	public String getAvatar(){
		return avatar;
	}

	/**
	 * Only replaces the stored error, so later getError calls return the new value.
	 */
	public void shareToFacebook(ErrorResponse error) {
		this.error=error;
	}
	
	public ErrorResponse getError(){
		return error;
	}

	public SocialRegisterRequest getRequest(){
		return request;
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean isListened = true;

		switch (item.getItemId()) {

			// Up closes the screen; other items are handled by the superclass.
			case android.R.id.home:
				finish();
				break;

			default:
				isListened = super.onOptionsItemSelected(item);
				break;
		}
		return isListened;
	}
}
