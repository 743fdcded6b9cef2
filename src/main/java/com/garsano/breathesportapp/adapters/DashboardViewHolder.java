/*
 * Holds the views of one dashboard row in a RecyclerView, looking up the secondary network image,
 * the CustomFont post text and the outer container once, at construction. It also keeps a
 * reference to the owning ProfilePostsAdapter.
 */
package com.garsano.breathesportapp.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.utils.CustomFont;
import com.garsano.breathesportapp.views.NetworkImageViewExt;

public class DashboardViewHolder extends RecyclerView.ViewHolder {
    final ProfilePostsAdapter adapter;
    NetworkImageViewExt secondaryImage;
    CustomFont postText;
    LinearLayout container;

    public DashboardViewHolder(ProfilePostsAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        secondaryImage = (NetworkImageViewExt) view.findViewById(R.id.dashboard_secondary_image);
        postText = (CustomFont) view.findViewById(R.id.dashboard_post_text);
        // Looked up by the same theToppest id that CommentViewHolder uses.
        container = (LinearLayout) view.findViewById(R.id.theToppest);
    }
}
