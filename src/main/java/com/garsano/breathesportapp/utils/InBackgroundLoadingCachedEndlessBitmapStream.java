package com.garsano.breathesportapp.utils;

import android.graphics.Bitmap;

/**
 * An endless stream of small bitmaps decoded from image files. Each appended path is kept in paths
 * and decoded by a BitmapLoadTask, which adds the bitmap and keeps at most maxItems of them.
 */
public class InBackgroundLoadingCachedEndlessBitmapStream extends EndlessStream<Bitmap> {
    final int maxItems;
    final EndlessStream<String> paths;

    public InBackgroundLoadingCachedEndlessBitmapStream(int maxItems, EndlessStream<String> paths) {
        this.maxItems = maxItems;
        this.paths = paths;
    }

    public void append(String path) {
        paths.append(path);
        // BitmapLoadTask reads its parameters as a String[].
        new BitmapLoadTask(this).execute(new String[]{path});
    }
}
