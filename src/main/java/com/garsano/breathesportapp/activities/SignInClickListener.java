/*
 * Splash screen click handler that builds an Intent for SignInActivity, stores it in the
 * activity's launchIntent field and starts it. The splash activity itself is not finished.
 */
package com.garsano.breathesportapp.activities;

import android.content.Intent;
import android.view.View;

class SignInClickListener
        implements View.OnClickListener {
    final SplashScreenActivity splashActivity;

    SignInClickListener(SplashScreenActivity paramSplashScreenActivity) {
        this.splashActivity = paramSplashScreenActivity;
    }

    @Override
    public void onClick(View paramView) {
        this.splashActivity.launchIntent = new Intent(this.splashActivity, SignInActivity.class);
        this.splashActivity.startActivity(this.splashActivity.launchIntent);
    }
}
