/*
 * RecyclerView that also reports it can scroll up whenever its first laid-out child sits partly
 * above the top edge.
 */
package com.garsano.breathesportapp.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class FixedRecyclerView extends RecyclerView{


    public FixedRecyclerView(Context context) {
        super(context);
    }

    public FixedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if(direction < 0) {
            boolean original = super.canScrollVertically(direction);
            // Equivalent to original || (first child exists && its top < 0). If the base class
            // says no but the first child's top is at -12 px, this returns true. Other directions
            // go straight to the base class.
            return !original && getChildAt(0) != null && getChildAt(0).getTop() < 0 || original;
        }
        return super.canScrollVertically(direction);
    }

}
