package com.garsano.breathesportapp.utils;

import android.view.View;

/**
 * A click listener for callers that do not need the clicked view.
 */
public abstract class ButtonClickAdapter implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		onClick();
	}

	public abstract void onClick();
}
