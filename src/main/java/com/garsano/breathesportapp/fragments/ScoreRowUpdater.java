/*
 * Runnable that animates five score rows inside one view. Each call passes a row id, the user's
 * value and the tier value from the same ScoreDAO field. Every call dereferences score.tier, so it
 * must be non-null when this runs.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.backend.dao.user.ScoreDAO;

class ScoreRowUpdater implements Runnable {
	final ActivityFragment fragment;
	final View view;
	final ScoreDAO score;

    ScoreRowUpdater(ActivityFragment fragment, View view, ScoreDAO score) {
        this.fragment = fragment;
        this.view = view;
        this.score = score;
    }

	@Override
	public void run() {
		fragment.animateScoreRow(view, R.id.totalScore, score.totalScore, score.tier.totalScore);
		fragment.animateScoreRow(view, R.id.influence, score.influence, score.tier.influence);
		fragment.animateScoreRow(view, R.id.sharing, score.sharing, score.tier.sharing);
		fragment.animateScoreRow(view, R.id.opinion, score.contribution, score.tier.contribution);
		fragment.animateScoreRow(view, R.id.contribution, score.opinion, score.tier.opinion);
	}
}
