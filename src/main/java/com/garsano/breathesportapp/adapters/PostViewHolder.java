/*
 * Holds the views of one post row, looked up by id once when the holder is built so that binding
 * can reuse them.
 */
package com.garsano.breathesportapp.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.views.NetworkImageViewExt;

public class PostViewHolder extends RecyclerView.ViewHolder {

    /**
     * Owning adapter. The view fields are package-private so adapters and listeners in this
     * package, such as LatestPostsTask, read them directly.
     */
    final PostsAdapter adapter;

    ImageView commentsButton;
    ImageView cheersButton;
    ImageView booButton;
    TextView commentsNumber;
    TextView cheersNumber;
    TextView booNumber;
    TextView time;
    TextView header;
    NetworkImageViewExt image;
    ImageView sportIcon;
    View videoIcon;
    View linePost;

    /**
     * Every lookup assumes the inflated layout contains these ids; a missing id leaves that field
     * null.
     */
    public PostViewHolder(PostsAdapter postsAdapter, View itemView) {
        super(itemView);
        this.adapter = postsAdapter;
        commentsButton = (ImageView) itemView.findViewById(R.id.imageButtonComments);

        cheersButton = (ImageView) itemView.findViewById(R.id.imageButtonCheers);

        booButton = (ImageView) itemView.findViewById(R.id.imageButtonBoo);

        commentsNumber = (TextView) itemView.findViewById(R.id.textViewCommentsNumber);

        cheersNumber = (TextView) itemView.findViewById(R.id.textViewCheerNumber);

        booNumber = (TextView) itemView.findViewById(R.id.textViewBooNumber);

        time = (TextView) itemView.findViewById(R.id.textViewTime);

        header = (TextView) itemView.findViewById(R.id.textViewPostHeader);

        image = (NetworkImageViewExt) itemView.findViewById(R.id.imageViewPost);

        sportIcon = (ImageView) itemView.findViewById(R.id.imageViewSportIcon);

        // linePost and videoIcon are plain Views, so any view type in the layout fits.
        linePost = itemView.findViewById(R.id.line_post);

        videoIcon = itemView.findViewById(R.id.imageViewVideoIcon);
    }

}
