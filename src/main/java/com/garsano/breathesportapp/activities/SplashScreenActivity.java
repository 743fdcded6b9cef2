/*
 * Entry screen that starts crash reporting and analytics, wires the sign-in, join and terms
 * buttons, and starts MessageReceivingService. It then opens MenuActivity at once and finishes
 * itself. Each pair of buttons, the normal one and its _splash variant, shares one listener
 * instance that receives this activity.
 */
package com.garsano.breathesportapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.MessageReceivingService;
import com.garsano.breathesportapp.R;
import com.crashlytics.android.Crashlytics;
import com.localytics.android.Localytics;

import io.fabric.sdk.android.Fabric;

public class SplashScreenActivity extends BaseActionBarActivity {

	Intent launchIntent;
	Handler handler = new Handler();
	View splashView;
	int lastStatus = -1;
	private static boolean shown = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Crashlytics is registered through Fabric before anything else, so it is in place for the
        // rest of the setup.
        Fabric.with(this, new Crashlytics());
        GarsaNoApplication.getInstance().analytics.a("", "Splash");
        Localytics.openSession();
        Localytics.tagScreen("Splash");
        setContentView(R.layout.activity_splash_screen);

        Button loginButton = (Button) findViewById(R.id.button_signin);
        Button signUpButton = (Button) findViewById(R.id.button_joinnow);
        Button termsButton = (Button) findViewById(R.id.button_terms_and_condition);

        Button loginButton_splash = (Button) findViewById(R.id.button_signin_splash);
        Button signUpButton_splash = (Button) findViewById(R.id.button_joinnow_splash);
        Button termsButton_splash = (Button) findViewById(R.id.button_terms_and_condition_splash);

        // Each listener is built once and set on both button variants, so either copy of a button
        // runs the same handler.
        SignInClickListener signInListener = new SignInClickListener(this);
        loginButton.setOnClickListener(signInListener);
        loginButton_splash.setOnClickListener(signInListener);

        SignUpClickListener signUpListener = new SignUpClickListener(this);
        signUpButton.setOnClickListener(signUpListener);
        signUpButton_splash.setOnClickListener(signUpListener);

        TermsClickListener termsListener = new TermsClickListener(this);
        termsButton.setOnClickListener(termsListener);
        termsButton_splash.setOnClickListener(termsListener);

        splashView = findViewById(R.id.splash);

        // startService returns at once, and a started service keeps running after this activity
        // finishes.
        startService(new Intent(this, MessageReceivingService.class));


        // The buttons above are wired, but control passes straight to MenuActivity and this
        // activity is finished right after.
        startActivity(new Intent(this, MenuActivity.class));
        finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		// A null token removes every pending callback and message on this handler.
		handler.removeCallbacksAndMessages(null);
	}

    @Override
    public void onBackPressed() {
        // Back is ignored on the splash screen.
    }
}
