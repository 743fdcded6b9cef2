/*
 * Holds a page row's text view, which PageAdapter stores as the row's view tag.
 */
package com.garsano.breathesportapp.adapters;

import com.garsano.breathesportapp.utils.CustomFont;

public class PageViewHolder {
    final PageAdapter adapter;
    CustomFont textView;

    public PageViewHolder(PageAdapter pageAdapter) {
        this.adapter = pageAdapter;
    }
}
