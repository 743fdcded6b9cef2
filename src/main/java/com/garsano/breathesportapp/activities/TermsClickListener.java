/*
 * Splash screen click handler that opens WebViewScreenActivity at a fixed terms and conditions
 * address. It passes the localized terms_and_conditions string along with that address.
 */
package com.garsano.breathesportapp.activities;

import android.view.View;

import com.garsano.breathesportapp.R;

class TermsClickListener implements android.view.View.OnClickListener {
    final SplashScreenActivity splashActivity;

    TermsClickListener(SplashScreenActivity paramSplashScreenActivity) {
        splashActivity = paramSplashScreenActivity;
    }

    @Override
    public void onClick(View paramView) {
        WebViewScreenActivity.open(splashActivity, "http://company.example/terms-conditions/",
                splashActivity.getResources().getString(R.string.terms_and_conditions));
    }
}
