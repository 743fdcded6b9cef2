/*
 * Tab strip whose touch handling can be switched off with a flag.
 */
package com.garsano.breathesportapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.astuetz.PagerSlidingTabStrip;

public class CustomPagerSlidingTabStrip extends PagerSlidingTabStrip {
    private boolean disabled;

    public CustomPagerSlidingTabStrip(Context context) {
        super(context);
    }

    public CustomPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomPagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDisabled(boolean disable) {
        this.disabled = disable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled, the strip intercepts every touch event, so its tab views never receive
        // touches and tapping a tab does nothing; when enabled, the library decides as usual.
        return disabled || super.onInterceptTouchEvent(ev);
    }
}
