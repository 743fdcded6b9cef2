/*
 * Handles a competition list response. A non-empty response builds a CompetitionAdapter over the
 * fragment's list and the request's date, and an empty one shows the no-events view; the progress
 * indicator is hidden in both cases.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.garsano.breathesportapp.adapters.CompetitionAdapter;
import com.garsano.breathesportapp.backend.dao.competition.CompetitionDAO;
import com.garsano.breathesportapp.backend.dao.competition.CompetitionListDAO;
import com.garsano.breathesportapp.utils.Globals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

class CompetitionResponseListener implements
		Response.Listener<CompetitionListDAO> {
	final CompetitionFragment fragment;
	final Date date;

	CompetitionResponseListener(CompetitionFragment fragment, Date date) {
		this.fragment = fragment;
		this.date = date;
	}

	@Override
	public void onResponse(CompetitionListDAO response) {
		if (response.competitions.length > 0) {
			// Only a null list gets filled, so once a non-empty response has arrived, later
			// responses reuse the existing items and only the date passed to the adapter changes.
			if (fragment.competitions == null) {
				fragment.competitions = new ArrayList<CompetitionDAO>();
				fragment.competitions.addAll(Arrays
						.asList(response.competitions));
			}
			CompetitionAdapter adapter = new CompetitionAdapter(fragment.getBaseActivity(),
					fragment.competitions, fragment.category, date);
			fragment.recycler.setAdapter(adapter);
			fragment.recycler.setLayoutAnimation(Globals
					.cascadeAnimation());
			fragment.swipeRefresh.setRefreshing(false);
		} else {
			fragment.showNoEvents();
		}
		fragment.getBaseActivity().hideProgress();
	}
}
