/*
 * Draws a thin divider after each RecyclerView item, using the drawable that the theme supplies as
 * listDivider. The orientation picks where it goes. Vertical lists get a full-width strip under
 * each child, and horizontal lists get a full-height strip to its right. getItemOffsets reserves
 * the same space, so the divider doesn't overlap the next item.
 */
package com.garsano.breathesportapp.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ItemDecoration;
import android.support.v7.widget.RecyclerView.LayoutParams;
import android.view.View;
import android.widget.LinearLayout;

public class DividerItemDecoration extends ItemDecoration {
    private int orientation;

    /**
     * A one-item attribute array, so the drawable sits at index 0 of the TypedArray.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private Drawable divider;

    public DividerItemDecoration(Context context, int orientation) {
        // The drawing and offset code use the divider with no null check, so the context's theme
        // must define listDivider.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        // A TypedArray must be recycled once its values have been read.
        a.recycle();
        // The orientation goes through the setter, so an invalid value makes the constructor
        // throw.
        setOrientation(orientation);
    }

    /**
     * Only LinearLayout.HORIZONTAL or VERTICAL are accepted. Any other value throws
     * IllegalArgumentException and leaves the current orientation unchanged.
     */
    public void setOrientation(int orientation) {
        if (orientation != LinearLayout.HORIZONTAL &&
            orientation != LinearLayout.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        // Any orientation other than VERTICAL is handled as horizontal, which the setter
        // guarantees is the only other case.
        if (orientation == LinearLayout.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * The divider spans the parent's width minus its left and right padding. Its top is each
     * child's bottom plus its bottom margin. For example, bottom 100, margin 8 and intrinsic
     * height 2 give bounds 108 to 110.
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        // Only children currently attached are visited, and the last one gets a divider too.
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * The mirror of drawVertical. A child with right 200, margin 4 and intrinsic width 1 gets a
     * strip from x 204 to 205, spanning the padded height.
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }


    /**
     * Each item gets bottom space (vertical) or right space (horizontal) equal to the divider's
     * intrinsic size. The other three sides stay 0.
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (orientation == LinearLayout.VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
