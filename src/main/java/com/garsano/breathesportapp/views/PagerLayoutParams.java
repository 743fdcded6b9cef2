/*
 * Child layout settings for the pager; isDecor and position are the keys that DecorViewComparator
 * sorts on.
 */
package com.garsano.breathesportapp.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

/**
 * Layout parameters for views added to a ViewPager.
 */
public class PagerLayoutParams extends ViewGroup.LayoutParams {
    public boolean isDecor;

    public int gravity;

	float weight;

    boolean needsMeasure;

    int position;

    int childIndex;

    public PagerLayoutParams() {
        // Params built in code fill the pager in both directions and leave gravity at 0.
        super(MATCH_PARENT, MATCH_PARENT);
        this.weight = 0.f;
    }

    public PagerLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Gravity comes from index 0 of ViewPager.LAYOUT_ATTRS and defaults to Gravity.TOP; the
        // TypedArray is recycled once it has been read.
        final TypedArray a = context.obtainStyledAttributes(attrs, ViewPager.LAYOUT_ATTRS);
        gravity = a.getInteger(0, Gravity.TOP);
        a.recycle();
    }
}
