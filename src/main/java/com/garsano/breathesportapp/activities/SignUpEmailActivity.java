/*
 * Email sign-up screen that only sets its layout, records a screen view on every resume, and
 * closes on back or on the action bar's up item.
 */
package com.garsano.breathesportapp.activities;

import android.os.Bundle;
import android.view.MenuItem;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.R;
import com.localytics.android.Localytics;

public class SignUpEmailActivity extends BaseActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_up_email_activity);
		
	}
	
	@Override
	public void onResume(){
        super.onResume();
        // Tagging here rather than in onCreate also counts each return to this screen, for example
        // after an activity on top of it finishes.
        GarsaNoApplication.getInstance().analytics.a("", "Sign Up with email");
        Localytics.openSession();
        Localytics.tagScreen(new String("Sign Up with email"));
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

            // Up finishes this activity instead of navigating to a parent; other menu items go to
            // the superclass.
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
