/*
 * Forwards a tap on an event row's general layout to EventsAdapter.showEventDetails, using the
 * event and position captured at bind time; its behaviour matches EventActionClickListener.
 */
package com.garsano.breathesportapp.adapters;

import android.view.View;

import com.garsano.breathesportapp.backend.dao.event.LiveEventDAO;

class EventDetailsClickListener implements View.OnClickListener{

	final EventsAdapter adapter;

	final LiveEventDAO event;

	final int position;

	EventDetailsClickListener( EventsAdapter adapter, LiveEventDAO event, int position ) {

		this.adapter = adapter;

		this.event = event;

		this.position = position;

	}

	@Override
	public void onClick( View v ) {

		this.adapter.showEventDetails( this.event, this.position );

	}

}
