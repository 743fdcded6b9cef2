/*
 * Shows the reset-password layout on the shared base activity, records a screen view with the
 * app's analytics and Localytics on each resume, and closes on back or on the toolbar's home
 * button.
 */
package com.garsano.breathesportapp.activities;

import android.os.Bundle;
import android.view.MenuItem;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.R;
import com.localytics.android.Localytics;

/**
 * Activity for resetting password
 */
public class ResetPasswordActivity extends BaseActionBarActivity {

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.reset_password_activity);
    }

    @Override
    public void onResume() {
        super.onResume();

        GarsaNoApplication application = GarsaNoApplication.getInstance();
        application.analytics.a("", "Reset Password");

        // Localytics
        Localytics.openSession();
        Localytics.tagScreen("Reset Password");
    }

    @Override
    public void onBackPressed() {
        // The base class overrides onBackPressed with an empty body, so finish() is what actually
        // closes this screen.
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The toolbar's home button closes the screen the same way back does; other items go
            // to the superclass.
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
