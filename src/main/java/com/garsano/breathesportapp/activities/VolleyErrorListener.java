/*
 * A Volley error listener that takes no action on failed requests.
 */
package com.garsano.breathesportapp.activities;

class VolleyErrorListener implements com.android.volley.Response.ErrorListener {
	final BaseActionBarActivity activity;

	VolleyErrorListener(final BaseActionBarActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onErrorResponse(com.android.volley.VolleyError volleyError) {
		// Errors are intentionally ignored.
	}
}
