/*
 * Account verification screen that tags a screen view on every resume. In onBackPressed it decides
 * whether back may leave the screen, based on the is_from_wf launch extra.
 */
package com.garsano.breathesportapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.R;
import com.localytics.android.Localytics;

/**
 * Control flow for verifying your account.
 */
public class VerifyAccountActivity extends BaseActionBarActivity {

    boolean fromWalkthrough;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verify_account_activity);
        Log.i("", "verifyAccountActivity");

        Intent i = getIntent();
        // A missing extra defaults to true, so back is ignored unless the caller passes false.
        fromWalkthrough = i.getBooleanExtra("is_from_wf", true);
    }

    @Override
    public void onResume() {
        super.onResume();
        GarsaNoApplication.getInstance().analytics.a("", "Verify Account");
        Localytics.openSession();
        Localytics.tagScreen("Verify Account");
    }

    public boolean isFromWalkthrough() {
        return fromWalkthrough;
    }

    @Override
    public void onBackPressed() {
        // When the screen was reached from the walkthrough, back does nothing at all, because the
        // superclass handler is not called either.
        if (!isFromWalkthrough())
            finish();
    }
}
