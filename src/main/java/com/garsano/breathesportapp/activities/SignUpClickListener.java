/*
 * Splash screen click handler that builds an Intent for SignUpChoiceActivity, stores it in the
 * activity's launchIntent field and starts it. The splash activity stays open underneath.
 */
package com.garsano.breathesportapp.activities;

import android.content.Intent;
import android.view.View;

class SignUpClickListener
        implements View.OnClickListener {
    final SplashScreenActivity splashActivity;

    SignUpClickListener(SplashScreenActivity paramSplashScreenActivity) {
        this.splashActivity = paramSplashScreenActivity;
    }

    @Override
    public void onClick(View paramView) {
        this.splashActivity.launchIntent = new Intent(this.splashActivity, SignUpChoiceActivity.class);
        this.splashActivity.startActivity(this.splashActivity.launchIntent);
    }
}
