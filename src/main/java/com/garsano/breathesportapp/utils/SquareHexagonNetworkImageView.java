/*
 * Hexagon network image view forced to be square. onMeasure passes the offered width to the
 * superclass as both an exact width and an exact height.
 */
package com.garsano.breathesportapp.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SquareHexagonNetworkImageView extends HexagonNetworkImageView {

    Context context = null;

    public SquareHexagonNetworkImageView(Context context){
        super(context);
        this.context = context;
    }

    public SquareHexagonNetworkImageView(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
        this.context = context;
    }

    public SquareHexagonNetworkImageView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.context = context;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec's size is used whatever its mode. A width of 300 gives 300 by 300, and a size
        // of 0 gives a 0 by 0 view.
        int simpleWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(simpleWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(simpleWidth, View.MeasureSpec.EXACTLY));
    }
}
