/*
 * Forwards a tap on an event row's team-style layout to EventsAdapter.showEventDetails, using the
 * event and position captured when the row was bound.
 */
package com.garsano.breathesportapp.adapters;

import android.view.View;

import com.garsano.breathesportapp.backend.dao.event.LiveEventDAO;

class EventActionClickListener implements View.OnClickListener{

	final EventsAdapter adapter;

	final LiveEventDAO event;

	final int position;

	EventActionClickListener( EventsAdapter adapter, LiveEventDAO event, int position ) {

		this.adapter = adapter;

		this.event = event;

		this.position = position;

	}

	@Override
	public void onClick( View v ) {

		this.adapter.showEventDetails( this.event, this.position );

	}

}
