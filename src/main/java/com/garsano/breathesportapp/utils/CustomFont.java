/*
 * A TextView that applies the shared Oswald face in every constructor. Each call runs after the
 * superclass has read any XML attributes, so the bold or italic style read from them is kept.
 */
package com.garsano.breathesportapp.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView drawn in the app's face (see Fonts).
 */
public class CustomFont extends TextView {

    public CustomFont(Context context) {
        super(context);
        Fonts.override(context, this);
    }

    public CustomFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        Fonts.override(context, this);
    }

    public CustomFont(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Fonts.override(context, this);
    }
}
