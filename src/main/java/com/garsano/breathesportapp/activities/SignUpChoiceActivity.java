/*
 * Shows the sign-up choice layout. The analytics screen tags are sent in onResume, so they are
 * recorded each time the screen returns to the foreground, not once per creation.
 */
package com.garsano.breathesportapp.activities;

import android.os.Bundle;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.R;
import com.localytics.android.Localytics;

public class SignUpChoiceActivity extends BaseActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_up_choice_activity);
		
	}
	
	@Override
	public void onResume(){
        super.onResume();
        GarsaNoApplication.getInstance().analytics.a("", "Sign Up");
        Localytics.openSession();
        Localytics.tagScreen(new String("Sign Up"));
	}

}
