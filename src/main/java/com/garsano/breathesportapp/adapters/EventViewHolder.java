/*
 * Holds references to one event row's views, looked up once from the row that
 * EventsAdapter.createHolder inflates. The row contains two alternative layouts: a general one for
 * events without team names, and a team-style one with names, scores and status. bindEvent shows
 * one and hides the other, which is why badge views come in two pairs.
 */
package com.garsano.breathesportapp.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.utils.CustomFont;
import com.garsano.breathesportapp.views.NetworkImageViewExt;

public class EventViewHolder extends RecyclerView.ViewHolder{

	final EventsAdapter adapter;

	/**
	 * Shown by bindEvent only when both team names are null.
	 */
	RelativeLayout generalLayout;

	/**
	 * Shown whenever at least one team name is present.
	 */
	RelativeLayout footballLayout;

	NetworkImageViewExt homeBadge;
	NetworkImageViewExt awayBadge;
	NetworkImageViewExt homeBadgeGeneral;
	NetworkImageViewExt awayBadgeGeneral;

	/**
	 * Date header, made visible only on the first row of each calendar day.
	 */
	CustomFont header;
	CustomFont matchTitle;
	CustomFont homeName;
	CustomFont awayName;
	CustomFont homeScore;
	CustomFont awayScore;
	/**
	 * Shows the event's status text, or its start time when the status is null.
	 */
	CustomFont matchStatus;

	public EventViewHolder( EventsAdapter adapter, View view ) {

		super( view );

		this.adapter = adapter;

		// findViewById returns null for ids the inflated layout lacks, so the row layout must
		// contain every id looked up here or binding throws NullPointerException.
		this.generalLayout = (RelativeLayout) view.findViewById( R.id.relativeLayoutGeneralMatch );

		this.footballLayout = (RelativeLayout) view.findViewById( R.id.linearLayoutFootballMatch );

		this.homeBadge = (NetworkImageViewExt) view.findViewById( R.id.eventRowHomeBadge );

		this.awayBadge = (NetworkImageViewExt) view.findViewById( R.id.eventRowAwayBadge );

		this.homeBadgeGeneral = (NetworkImageViewExt) view.findViewById( R.id.eventRowHomeBadgeGeneral );

		this.awayBadgeGeneral = (NetworkImageViewExt) view.findViewById( R.id.eventRowAwayBadgeGeneral );

		this.header = (CustomFont) view.findViewById( R.id.eventRowHeader );

		this.matchTitle = (CustomFont) view.findViewById( R.id.eventRowMatchTitle );

		this.homeName = (CustomFont) view.findViewById( R.id.eventRowHomeName );

		this.awayName = (CustomFont) view.findViewById( R.id.eventRowAwayName );

		this.homeScore = (CustomFont) view.findViewById( R.id.eventRowHomeScore );

		this.awayScore = (CustomFont) view.findViewById( R.id.eventRowAwayScore );

		this.matchStatus = (CustomFont) view.findViewById( R.id.eventRowScoreMatchStatus );
	}

}
