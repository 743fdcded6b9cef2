package com.garsano.breathesportapp.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import com.garsano.breathesportapp.views.NetworkImageViewExt;

/**
 * Network image view drawn inside a pointy-top hexagon that fills the view's width or height,
 * whichever is smaller.
 */
public class HexagonNetworkImageView extends NetworkImageViewExt {
    private final Path hexagon = new Path();

    public HexagonNetworkImageView(Context context) {
        super(context);
    }

    public HexagonNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HexagonNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Corners lie on a circle of radius r around the centre, starting straight up.
        float r = Math.min(w, h) / 2f;
        hexagon.reset();
        for (int i = 0; i < 6; i++) {
            double angle = Math.PI / 3 * i - Math.PI / 2;
            float x = w / 2f + r * (float) Math.cos(angle);
            float y = h / 2f + r * (float) Math.sin(angle);
            if (i == 0) {
                hexagon.moveTo(x, y);
            } else {
                hexagon.lineTo(x, y);
            }
        }
        hexagon.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = canvas.save();
        canvas.clipPath(hexagon);
        super.onDraw(canvas);
        canvas.restoreToCount(count);
    }
}
