/*
 * Swipe-to-refresh layout that stops intercepting once a gesture has moved sideways, leaving
 * horizontal swipes to its content.
 */
package com.garsano.breathesportapp.views;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class CustomSwipeToRefresh extends SwipeRefreshLayout {
    private float lastDownX;
    private int touchSlop;

    public CustomSwipeToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastDownX = MotionEvent.obtain(event).getX();
                break;

            // Only horizontal travel since the last down event is checked. With a slop of 16 px, a
            // move 20 px to the left gives |dx| = 20 > 16, so the layout does not intercept and
            // the child keeps the gesture; smaller moves fall through to the base class.
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastDownX;
                if (Math.abs(dx) > touchSlop) {
                    return false;
                }
                break;

            default:
        }
        return super.onInterceptTouchEvent(event);

    }
}
