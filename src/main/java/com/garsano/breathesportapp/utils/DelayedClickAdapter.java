package com.garsano.breathesportapp.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes a click on to onDelayedClick unless the last one passed less than a second ago, so a
 * double tap starts the action once.
 */
public abstract class DelayedClickAdapter implements View.OnClickListener {
	private long lastClick;

	@Override
	public void onClick(View v) {
		long now = SystemClock.elapsedRealtime();
		if (lastClick == 0 || now - lastClick >= 1000L) {
			lastClick = now;
			onDelayedClick(v);
		}
	}

	public abstract void onDelayedClick(View v);
}
