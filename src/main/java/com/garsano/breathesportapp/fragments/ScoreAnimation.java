/*
 * Moves the activity fragment's score overlay from position 1.0 down to 0.0 as the animation runs;
 * at interpolated time 0.5 the overlay sits at 0.5.
 */
package com.garsano.breathesportapp.fragments;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class ScoreAnimation extends Animation {
	final ActivityFragment fragment;

	ScoreAnimation(ActivityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected void applyTransformation(float interpolatedTime,
			Transformation transformation) {
		fragment.setOverlayPosition(1.0f - interpolatedTime);
	}
}
