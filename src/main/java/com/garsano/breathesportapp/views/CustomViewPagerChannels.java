/*
 * ViewPager whose user swiping can be switched off.
 */
package com.garsano.breathesportapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPagerChannels extends android.support.v4.view.ViewPager {
    private boolean swipeable = true;

    public CustomViewPagerChannels(Context context) {
        super(context);
    }

    public CustomViewPagerChannels(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeable(boolean swipeable){
        this.swipeable = swipeable;
    };

    /**
     * Swiping defaults to true. When swipeable is false, both intercept and touch handling return
     * false, so drags never change the page; setCurrentItem can still change pages from code.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return swipeable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return swipeable && super.onTouchEvent(ev);
    }
}
