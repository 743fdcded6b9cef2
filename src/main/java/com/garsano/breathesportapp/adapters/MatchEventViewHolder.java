/*
 * Caches the three text views of a match event row (time, team and player). They are looked up
 * once from the row view when the holder is built, so binding code can fill them without further
 * searches.
 */
package com.garsano.breathesportapp.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garsano.breathesportapp.R;

public class MatchEventViewHolder extends RecyclerView.ViewHolder {

    final CustomCommentAdapter adapter;

    final TextView eventTimeText;
    final TextView teamText;
    final TextView playerText;

    public MatchEventViewHolder(CustomCommentAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        eventTimeText = (TextView) itemView.findViewById(R.id.eventTime);
        teamText = (TextView) itemView.findViewById(R.id.team);
        playerText = (TextView) itemView.findViewById(R.id.player);
    }
}
