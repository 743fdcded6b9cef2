/*
 * Starts SupportActivity for one competition when its view is clicked. The competition's id and
 * name, plus the adapter's title and date, go into the intent extras, and the adapter's context
 * launches the activity.
 */
package com.garsano.breathesportapp.adapters;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garsano.breathesportapp.activities.SupportActivity;
import com.garsano.breathesportapp.backend.dao.competition.CompetitionDAO;

class CompetitionSupportClickListener implements View.OnClickListener {
    final CompetitionAdapter adapter;
    final CompetitionDAO competition;

    /**
     * Stores the local competition data and associated adapter
     */
    CompetitionSupportClickListener(CompetitionAdapter adapter,CompetitionDAO competition) {
        this.adapter = adapter;
        this.competition = competition;
    }

    @Override
    public void onClick(View view) {
        Intent support = new Intent(adapter.context, SupportActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", competition.competitionId);
        bundle.putString("type", "competition");
        bundle.putString("competitionName", competition.competitionName);
        bundle.putString("category", adapter.title);
        // The date travels as epoch milliseconds from Date.getTime(), so the receiver must rebuild
        // it from a long. adapter.date must be non-null here.
        bundle.putLong("date", adapter.date.getTime());

        support.putExtras(bundle);
        adapter.context.startActivity(support);
    }
}
