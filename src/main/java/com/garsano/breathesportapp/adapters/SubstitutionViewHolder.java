/*
 * Caches the text views of a substitution row: the event time, plus the incoming and outgoing
 * players and their teams. They are looked up once from the row view when the holder is built. The
 * time view uses the same eventTime id as the match event row, so both layouts share that name.
 */
package com.garsano.breathesportapp.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garsano.breathesportapp.R;

public class SubstitutionViewHolder extends RecyclerView.ViewHolder {

    final CustomCommentAdapter adapter;

    final TextView eventTimeText;
    final TextView playerInText;
    final TextView playerOutText;
    final TextView teamInText;
    final TextView teamOutText;

    public SubstitutionViewHolder(CustomCommentAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        eventTimeText = (TextView) itemView.findViewById(R.id.eventTime);
        playerInText = (TextView) itemView.findViewById(R.id.playerIn);
        playerOutText = (TextView) itemView.findViewById(R.id.playerOut);
        teamInText = (TextView) itemView.findViewById(R.id.teamIn);
        teamOutText = (TextView) itemView.findViewById(R.id.teamOut);
    }

}
