/*
 * Drives a damped, back-and-forth progress animation. When one animation step ends, it either asks
 * the owner to animate again with a reversed, smaller delta, or it settles the bar and its label
 * at startValue.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsano.breathesportapp.R;

class ProgressAnimationListener implements Animation.AnimationListener {
    final ActivityFragment owner;
    final double startValue;
    final double delta;
    final View progressRow;
    final TextView valueLabel;

    ProgressAnimationListener(ActivityFragment owner, double startValue, double delta, View progressRow,
                              TextView valueLabel) {
        this.owner = owner;
        this.startValue = startValue;
        this.delta = delta;
        this.progressRow = progressRow;
        this.valueLabel = valueLabel;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        double value = startValue + delta;
        // Each rebound uses -0.75 times the delta, so 0.2 becomes -0.15 and then 0.1125, and so on
        // until the size is 0.01 or less.
        if (Math.abs(delta) > 0.01) {
            owner.animateProgress(progressRow, valueLabel, -delta * 0.75f, value, startValue);
        }else {
            double v = startValue;
            View progressBar = progressRow.findViewById(R.id.progressBar);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) progressBar.getLayoutParams();
            // The bar's layout weight is 1 minus the value; for example, a value of 0.3 gives a
            // weight of 0.7.
            params.weight = (float) (1 - v);
            progressBar.setLayoutParams(params);

            valueLabel.setText(ActivityFragment.formatScore(v));

            owner.progress = v;

            // The owner's progress and animationDone are written only in this final, settled
            // branch.
            owner.animationDone = true;
        }
    }

}
