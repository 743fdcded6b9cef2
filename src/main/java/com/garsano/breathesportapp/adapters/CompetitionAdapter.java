/*
 * RecyclerView adapter that shows one upper-cased competition name per row from the given list and
 * attaches a CompetitionSupportClickListener to each name. Every view type inflates the same
 * competition_row layout into a LeagueViewHolder.
 */
package com.garsano.breathesportapp.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.backend.dao.competition.CompetitionDAO;

import java.util.ArrayList;
import java.util.Date;

public class CompetitionAdapter extends RecyclerView.Adapter {

    private ArrayList<CompetitionDAO> competitions;
    final Context context;
    Date date;
    String title;

    public CompetitionAdapter(Context context, ArrayList<CompetitionDAO> competitions, String title, Date date) {
        this.context = context;
        this.competitions = competitions;
        this.title = title;
        this.date = date;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCompetitionViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always builds a LeagueViewHolder, whatever the
        // viewType.
        bindCompetition((LeagueViewHolder) holder, position);
    }


    public LeagueViewHolder createCompetitionViewHolder(
            ViewGroup parent, int position) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.competition_row, parent, false);
        LeagueViewHolder viewHolder = new LeagueViewHolder(view);

        return viewHolder;
    }


    public void bindCompetition(LeagueViewHolder holder, int position) {
        CompetitionDAO competition = competitions.get(position);
        // competitionName must be non-null; it is shown upper-cased, so Serie A becomes SERIE A.
        holder.leagueNameText.setText(competition.competitionName.toUpperCase());
        holder.leagueNameText.setOnClickListener(new CompetitionSupportClickListener(this, competition));


    }

    @Override
    public int getItemCount() {
        // Reads the list passed to the constructor, which is held by reference rather than copied.
        return competitions.size();
    }

}
