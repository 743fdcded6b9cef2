/*
 * Caches the views of a personality comment row for CustomCommentAdapter, looked up once from the
 * row. It also inflates a separate pager layout through the adapter's context and keeps both that
 * layout and the CheerBooViewPager inside it. The pager layout is not attached to the row here.
 * CheerBooViews hands out the cheer, boo and cover views to OptionViewHolder users.
 */
package com.garsano.breathesportapp.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.utils.CustomFont;
import com.garsano.breathesportapp.utils.HexagonNetworkImageView;
import com.garsano.breathesportapp.views.CheerBooViewPager;

public class PersonalityViewHolder extends RecyclerView.ViewHolder {

    final CustomCommentAdapter adapter;

    CustomFont nameText;
    CustomFont usernameText;
    CustomFont timeText;
    CustomFont commentHeaderText;
    CustomFont commentsNumberText;
    CustomFont cheerNumberText;
    CustomFont booNumberText;
    HexagonNetworkImageView avatarImage;
    ImageView cheerButton;
    ImageView booButton;
    View topLine;
    View bottomLine;
    View badgeImage;

    View pagerContainer;
    final View coverView;
    CheerBooViewPager pager;

    ImageButton moreOptionButton;
    ImageButton shareButton;

    public PersonalityViewHolder(CustomCommentAdapter adapter, View itemView){
        super(itemView);
        this.adapter = adapter;

        // The adapter's context must already be set, because it supplies the inflater. A null
        // context throws here.
        LayoutInflater inflater = (LayoutInflater)adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        nameText = (CustomFont)itemView.findViewById(R.id.textViewPersonalityName);
        usernameText = (CustomFont)itemView.findViewById(R.id.textViewPersonalityUsername);
        timeText = (CustomFont)itemView.findViewById(R.id.textViewTime);
        commentHeaderText = (CustomFont)itemView.findViewById(R.id.textViewCommentHeader);
        commentsNumberText = (CustomFont)itemView.findViewById(R.id.textViewCommentsNumber);
        cheerNumberText = (CustomFont)itemView.findViewById(R.id.textViewCheerNumber);
        booNumberText = (CustomFont)itemView.findViewById(R.id.textViewBooNumber);
        avatarImage = (HexagonNetworkImageView)itemView.findViewById(R.id.imagePersonalityAvatar);
        cheerButton = (ImageView)itemView.findViewById(R.id.imageButtonCheers);
        booButton = (ImageView)itemView.findViewById(R.id.imageButtonBoo);
        topLine = itemView.findViewById(R.id.line_above_avatar);
        bottomLine = itemView.findViewById(R.id.line_below_avatar);
        badgeImage = itemView.findViewById(R.id.imageViewPersonalityBadge);

        // With attachToRoot false, the pager layout only takes layout params from the row's root
        // and is not added to it. itemView must be a ViewGroup, or the cast throws.
        pagerContainer = inflater.inflate(R.layout.item_pager_layout, (ViewGroup)itemView, false);
        // Taken from the row itself, not from the pager layout. It is final because CheerBooViews
        // returns it as the container view.
        coverView = itemView.findViewById(R.id.cover);
        // The pager is looked up inside the detached pager layout, so it only appears on screen
        // once that layout is added to a parent.
        pager = (CheerBooViewPager) pagerContainer.findViewById(R.id.pager);

        moreOptionButton = (ImageButton)itemView.findViewById(R.id.imageButtonMoreOption);
        shareButton = (ImageButton)itemView.findViewById(R.id.imageButtonShare);
    }


}
