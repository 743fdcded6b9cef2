/*
 * Adapts a PersonalityViewHolder to the OptionViewHolder interface by handing back views the
 * holder already owns. The cheer button and cheer count serve as the share icon and share label,
 * the boo button and boo count as the arrow icon and count label, and the cover view as the
 * container.
 */
package com.garsano.breathesportapp.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsano.breathesportapp.views.OptionViewHolder;

class CheerBooViews implements OptionViewHolder {

    final CustomCommentAdapter adapter;
    final PersonalityViewHolder holder;

    CheerBooViews(CustomCommentAdapter adapter, PersonalityViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public ImageView getShareIcon() {
        return holder.cheerButton;
    }

    @Override
    public TextView getShareLabel() {
        return holder.cheerNumberText;
    }

    @Override
    public View getContainerView() {
        return holder.coverView;
    }

    @Override
    public ImageView getArrowIcon() {
        return holder.booButton;
    }

    @Override
    public TextView getCountLabel() {
        return holder.booNumberText;
    }
}
