/*
 * CoordinatorLayout behaviour that makes a horizontal scroll view depend on any AppBarLayout and
 * toggles it each time the app bar changes. A visible view slides out toward the bottom and is
 * then hidden; a GONE view slides in and is then shown. The animation listeners switch visibility
 * at animation end, so the view's current visibility, not the app bar's position, picks the
 * direction.
 */
package com.garsano.breathesportapp.utils;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.CoordinatorLayout.LayoutParams;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;

import com.garsano.breathesportapp.R;

public class SlideOutBottomBehaviour extends CoordinatorLayout.Behavior<HorizontalScrollView> {

    Context context;
    /**
     * This two-argument constructor form lets the behaviour be named in layout XML; the attribute
     * set is not read.
     */
    public SlideOutBottomBehaviour(Context context, AttributeSet attributeSet){
        this.context = context;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, HorizontalScrollView child, View dependency){
        return (dependency instanceof AppBarLayout);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, HorizontalScrollView child, View dependency){
        LayoutParams p = (LayoutParams)dependency.getLayoutParams();
        // Only app bars whose own behaviour is an AppBarLayout.Behavior start an animation.
        if(p.getBehavior() instanceof AppBarLayout.Behavior){
            // Slide the view out when it is shown, and back in when it is gone
            Animation animation = null;
            if(child.getVisibility()== View.VISIBLE){
                Log.d("Sliding","view status visible " + child.getVisibility());
                animation = AnimationUtils.loadAnimation(context, R.anim.abc_slide_out_bottom);
                animation.setAnimationListener(new SlideOutAnimationListener(this, child));
            }
            else if(child.getVisibility()==View.GONE){
                Log.d("Sliding","view status GONE " + child.getVisibility());
                animation = AnimationUtils.loadAnimation(context, R.anim.abc_slide_in_bottom);
                animation.setAnimationListener(new SlideInAnimationListener(this, child));
            }
            child.startAnimation(animation);
        }
        // Returns true on every call, telling the coordinator the child changed, even when no
        // animation was started.
        return true;
    }

}
