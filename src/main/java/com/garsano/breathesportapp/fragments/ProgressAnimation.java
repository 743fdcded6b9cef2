/*
 * Animation that moves a progress bar inside container from fromValue toward toValue plus delta,
 * and labels the value through ActivityFragment.formatScore on each frame.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsano.breathesportapp.R;

class ProgressAnimation extends Animation {
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear blend. For example, with from 0.2, to 0.5, delta 0.1 and interpolatedTime 0.5,
        // newPercent = 0.2 + (0.6 - 0.2) × 0.5 = 0.4.
        double newPercent = fromValue + (toValue + delta - fromValue) * interpolatedTime;
        View progressBar = container.findViewById(R.id.progressBar);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)progressBar.getLayoutParams();
        // The bar's LinearLayout weight is the complement of the value, so 0.4 gives a weight of
        // 0.6.
        params.weight = (float)(1.0 - newPercent);
        progressBar.setLayoutParams(params);
        // Once animationDone is set the label shows the stored progress on every frame, and only
        // the bar moves.
        if(owner.animationDone) {
            valueText.setText(ActivityFragment.formatScore(owner.progress));
        } else {
            valueText.setText(ActivityFragment.formatScore(newPercent));
        }
    }

    /**
     * The label shows owner.progress instead of the frame value while owner.animationDone is set,
     * so the caller controls what is displayed.
     */
    ProgressAnimation(final ActivityFragment owner, final double fromValue, final double toValue, final double delta, final View container, final TextView valueText) {
        super();
        this.owner = owner;
        this.fromValue = fromValue;
        this.toValue = toValue;
        this.delta = delta;
        this.container = container;
        this.valueText = valueText;
    }

    final ActivityFragment owner;
    final double fromValue;
    final double toValue;
    final double delta;
    final View container;
    final TextView valueText;
}
