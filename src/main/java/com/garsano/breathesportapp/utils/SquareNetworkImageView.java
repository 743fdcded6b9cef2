/*
 * Network image view made square by measuring normally and then copying the measured width into
 * the height.
 */
package com.garsano.breathesportapp.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.garsano.breathesportapp.views.NetworkImageViewExt;

public class SquareNetworkImageView extends NetworkImageViewExt {
    Context context = null;

    public SquareNetworkImageView(Context context){
        super(context);
        this.context = context;
    }

    public SquareNetworkImageView(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
        this.context = context;
    }

    public SquareNetworkImageView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mWidth = getMeasuredWidth();
        // The height that was measured is replaced: 200 by 120 becomes 200 by 200. Unlike the
        // hexagon variant, the superclass's width result is kept as measured.
        setMeasuredDimension(mWidth, mWidth);
    }
}
