/*
 * Sets the overlay to exactly 0.0 when the animation ends, so the final position does not depend
 * on the last frame applyTransformation received; start and repeat are ignored.
 */
package com.garsano.breathesportapp.fragments;

import android.view.animation.Animation;

class ScoreAnimationListener implements Animation.AnimationListener {
	final ActivityFragment fragment;

	ScoreAnimationListener(ActivityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAnimationStart(Animation animation) {
    }

	@Override
	public void onAnimationEnd(Animation animation) {
		fragment.setOverlayPosition(0.0f);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
    }
}
