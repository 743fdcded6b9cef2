/*
 * Holds the views of one comment row in a RecyclerView, looking up the author name, user name,
 * time, comment text and outer container once, when the holder is built, and keeping a reference
 * to the ProfilePostsAdapter that creates it.
 */
package com.garsano.breathesportapp.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsano.breathesportapp.R;

public class CommentViewHolder extends RecyclerView.ViewHolder {
    final ProfilePostsAdapter adapter;
    TextView authorNameText, authorUserNameText, timeText, commentToPostText;
    LinearLayout container;

    public CommentViewHolder(ProfilePostsAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        authorNameText = (TextView) view.findViewById(R.id.textviewCommentAuthorName);
        authorUserNameText = (TextView) view.findViewById(R.id.textviewCommentAuthorUserName);
        timeText = (TextView) view.findViewById(R.id.textViewTime);
        commentToPostText = (TextView) view.findViewById(R.id.textViewCommentToPost);
        // The outer container is looked up by the id theToppest, the id DashboardViewHolder also
        // uses for its container.
        container = (LinearLayout) view.findViewById(R.id.theToppest);
    }
}
