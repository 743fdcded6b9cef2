/*
 * Sign-in screen that records a screen view, keeps the post, event and comment ids and the guest
 * flag from its launch intent, and hands them out through getters. While the screen is visible it
 * holds a Branch session. The session is opened in onStart with the intent's data and a
 * BranchLinkListener bound to this activity, and closed again in onStop. Up and back both end the
 * activity.
 */
package com.garsano.breathesportapp.activities;

import android.os.Bundle;
import android.view.MenuItem;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.R;
import com.localytics.android.Localytics;

import io.branch.referral.Branch;

public class SignInActivity extends BaseActionBarActivity {

	private boolean guest = false;
	private String postId;
	private String eventId;
	private String commentId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_in_activity);
        GarsaNoApplication.getInstance().analytics.a("", "Sign In");
        Localytics.openSession();
        Localytics.tagScreen(new String("Sign In"));

		// These use the same extra keys that SchDispActivity puts on its MenuActivity intents;
		// each is null when the extra is absent.
		postId = getIntent().getStringExtra("rpik");
		eventId = getIntent().getStringExtra("reik");
		commentId = getIntent().getStringExtra("rcik");

		// Defaults to false, so a launch without the extra is a normal, non-guest sign-in.
		guest = getIntent().getBooleanExtra("guest", false);
	}

	@Override
	public void onResume(){
		super.onResume();
	}

    public String getPostId() {
        return postId;
    }

    public String getEventId() {
        return eventId;
    }

    public String getCommentId() {
        return commentId;
    }

    public boolean isGuest(){
        return guest;
    }


    @Override
    public void onStart() {
        super.onStart();

        // A session is opened each time the activity becomes visible, and each onStart is matched
        // by closeSession in onStop.
        Branch branch = Branch.getInstance(this.getApplicationContext());
        branch.initSession(new BranchLinkListener(this), this.getIntent().getData(), this);
    }

    @Override
    public void onStop() {
        super.onStop();

        Branch branch = Branch.getInstance(this.getApplicationContext());
        branch.closeSession();
    }

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean isListened = true;
		// The action bar's home (up) item closes the screen; any other item is left to the
		// superclass and its result is returned.
		switch (item.getItemId()) {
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
