package com.garsano.breathesportapp.views;

import android.view.View;

/**
 * Applies a transformation to a page view for its scroll position.
 */
public interface PageTransformer {
    /**
     * Called for each page with its scroll position so the page view can be transformed.
     */
    public void transformPage(View page, float position);
}
