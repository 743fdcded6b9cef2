/*
 * Holds the views of one league row: the league name text and the linear layout that receives
 * match rows. Both are looked up once when the holder is built.
 */
package com.garsano.breathesportapp.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsano.breathesportapp.R;

public class LeagueViewHolder extends RecyclerView.ViewHolder {

    /**
     * Shadows the superclass's itemView field with a public copy of the same view.
     */
    public View itemView;
    public TextView leagueNameText;
    public LinearLayout matchContainer;

    public LeagueViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;

        leagueNameText = (TextView) itemView.findViewById(R.id.league_name);
        matchContainer = (LinearLayout) itemView.findViewById(R.id.match_contenitor);
    }
}
