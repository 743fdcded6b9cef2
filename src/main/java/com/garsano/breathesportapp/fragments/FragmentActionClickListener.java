/*
 * Click listener that forwards every click on its view to the notification detail fragment's
 * onActionClicked, without looking at which view was clicked.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;

class FragmentActionClickListener implements View.OnClickListener {
	final NotificationDetailFragment fragment;


	FragmentActionClickListener(NotificationDetailFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public void onClick(View v) {
		fragment.onActionClicked();
	}
}
