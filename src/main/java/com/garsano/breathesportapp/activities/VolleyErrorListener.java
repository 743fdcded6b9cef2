package com.garsano.breathesportapp.activities;

/**
 * Takes the volleyError argument and drops it, so no message is shown.
 */
class VolleyErrorListener implements com.android.volley.w {
	final BaseActionBarActivity activity;

	VolleyErrorListener(final BaseActionBarActivity activity) {
		this.activity = activity;
	}


	@Override
	public void a(com.android.volley.ac volleyError) {
		// Errors are intentionally ignored.
	}
}
