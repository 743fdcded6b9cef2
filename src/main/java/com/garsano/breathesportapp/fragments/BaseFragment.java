/*
 * Base fragment that gives subclasses the host activity's progress indicator and typed access to
 * the host activity.
 */
package com.garsano.breathesportapp.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.garsano.breathesportapp.activities.BaseActionBarActivity;

public abstract class BaseFragment extends Fragment {

	/**
	 * Each helper casts getActivity(), so the fragment must be attached to a BaseActionBarActivity
	 * or the call throws.
	 */
	protected void showProgress() {
		((BaseActionBarActivity) getActivity()).showProgress();
	}

	protected void hideProgress() {
		((BaseActionBarActivity) getActivity()).hideProgress();
	}

	protected BaseActionBarActivity getBaseActivity() {
		return (BaseActionBarActivity) getActivity();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
}
