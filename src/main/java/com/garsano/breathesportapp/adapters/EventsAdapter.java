/*
 * Feeds a RecyclerView with live events grouped under date headers, and opens a detail screen when
 * a row is tapped. bindEvent compares each event's start day with the previous event's to decide
 * whether to show a header. It then picks the general or team layout depending on team names and
 * attaches listeners that call showEventDetails. showEventDetails checks the network, chooses a
 * detail layout from the event category when a match id exists, and replaces the content frame
 * with an EventDetailFragment on the back stack. The events list is public and read on every bind,
 * so the caller and the adapter share it.
 */
package com.garsano.breathesportapp.adapters;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.BaseActionBarActivity;
import com.garsano.breathesportapp.backend.VolleyManager;
import com.garsano.breathesportapp.backend.dao.event.LiveEventDAO;
import com.garsano.breathesportapp.fragments.EventDetailFragment;
import com.garsano.breathesportapp.utils.Globals;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

public class EventsAdapter extends RecyclerView.Adapter<EventViewHolder>{

	BaseActionBarActivity activity;

	/**
	 * Row layout inflated by createHolder; it must contain every id that EventViewHolder looks up.
	 */
	int rowLayoutId;

	FragmentManager fragmentManager;

	int categoryId;

	/**
	 * Used to look up the category colour behind the date headers.
	 */
	private String categoryName;

	/**
	 * Set on every showEventDetails call just before the fragment is created, so a value from an
	 * earlier call is never reused.
	 */
	private int detailsLayoutId;

	/**
	 * Callers that change this list must notify the adapter themselves; the adapter only reads it.
	 */
	public List<LiveEventDAO> events;

	private String subtitle;

	/**
	 * Parsed with Color.parseColor on every team-style bind, so it must be a valid colour string
	 * such as "#FFFFFF", or IllegalArgumentException is thrown.
	 */
	private String textColor;

	@Override
	public EventViewHolder onCreateViewHolder( ViewGroup viewGroup, int viewType ) {

		return this.createHolder( viewGroup, viewType );

	}

	@Override
	public void onBindViewHolder( EventViewHolder holder, int position ) {

		this.bindEvent( holder, position );

	}

	public EventsAdapter( BaseActionBarActivity activity, int rowLayoutId, List<LiveEventDAO> events, FragmentManager fragmentManager, int categoryId, String categoryName, String subtitle, String textColor ) {

		this.activity = activity;

		this.rowLayoutId = rowLayoutId;

		this.fragmentManager = fragmentManager;

		this.categoryId = categoryId;

		this.categoryName = categoryName;

		this.subtitle = subtitle;

		this.events = events;

		this.textColor = textColor;

	}

	public EventViewHolder createHolder( ViewGroup parent, int viewType ) {

		final View view = LayoutInflater.from( parent.getContext() )
		.inflate( this.rowLayoutId, parent, false );

		return new EventViewHolder( this, view );

	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public void bindEvent( EventViewHolder holder, int position ) {

		LiveEventDAO event = this.events.get( position );

		LiveEventDAO previousEvent = null;

		// Row 0 has no previous event, so it always gets a header.
		if ( position != 0 ) previousEvent = this.events.get( position - 1 );

		// Calendar.getInstance uses the default time zone, so two events are on the "same day" by
		// local time, not UTC.
		Calendar eventCalendar = Calendar.getInstance();

		Date eventStart = event.dateStart;

		String dayMonthYear = "";

		// A date header is shown only when the day differs from the previous event
		if ( previousEvent != null ) {

			Date previousStart = previousEvent.dateStart;

			Calendar previousCalendar = Calendar.getInstance();

			previousCalendar.setTime( previousStart );

			eventCalendar.setTime( eventStart );

			// Matching YEAR and DAY_OF_YEAR mean the same local day, for example two events at
			// 10:00 and 22:00 on one day share the first row's header. The header is hidden
			// explicitly because a recycled holder may have it visible.
			if ( eventCalendar.get( Calendar.YEAR ) == previousCalendar.get( Calendar.YEAR ) && eventCalendar.get( Calendar.DAY_OF_YEAR ) == previousCalendar.get( Calendar.DAY_OF_YEAR ) )

				holder.header.setVisibility( View.GONE );

			else {

				// Day of month, long month name in the default locale, and year, each passed
				// through Globals.spaceText, upper-cased and joined by single spaces.
				dayMonthYear = Globals.spaceText( Integer.toString( eventCalendar.get( Calendar.DAY_OF_MONTH ) ) ).toUpperCase() + " " + Globals.spaceText( eventCalendar.getDisplayName( Calendar.MONTH, Calendar.LONG, Locale.getDefault() ).toUpperCase() ) + " " + Globals.spaceText( Integer.toString( eventCalendar.get( Calendar.YEAR ) ) ).toUpperCase();

				holder.header.setText( dayMonthYear );

				holder.header.setVisibility( View.VISIBLE );

				// The header background is Globals.darker applied to the parsed category colour.
				int darkerColor = Globals.darker( Color.parseColor( Globals.getColorByCategoryName( this.categoryName ) ) );

				holder.header.setBackgroundColor( darkerColor );

			}

		}

		else {

			// This branch builds the header exactly like the one above, so a format change must be
			// made in both places.
			eventCalendar.setTime( eventStart );

			dayMonthYear = Globals.spaceText( Integer.toString( eventCalendar.get( Calendar.DAY_OF_MONTH ) ) ).toUpperCase() + " " + Globals.spaceText( eventCalendar.getDisplayName( Calendar.MONTH, Calendar.LONG, Locale.getDefault() ).toUpperCase() ) + " " + Globals.spaceText( Integer.toString( eventCalendar.get( Calendar.YEAR ) ) ).toUpperCase();

			holder.header.setText( dayMonthYear );

			holder.header.setVisibility( View.VISIBLE );

			int darkerColor = Globals.darker( Color.parseColor( Globals.getColorByCategoryName( this.categoryName ) ) );

			holder.header.setBackgroundColor( darkerColor );

		}

		// Only when both team names are null is the general layout used; if just one is null, the
		// team layout is still chosen.
		if ( event.homeTeamName == null && event.awayTeamName == null ) {

			holder.generalLayout.setVisibility( View.VISIBLE );

			holder.footballLayout.setVisibility( View.GONE );

			holder.matchTitle.setTextColor( this.activity.getResources()
			.getColor( R.color.black ) );

			// Both badge sets load through the shared Volley PNG loader, which handles fetching
			// and caching.
			holder.homeBadgeGeneral.setImageUrl( event.homeTeamBadgeUrl, VolleyManager.getInstance( this.activity.getApplicationContext() )
			.getPngLoader() );

			holder.awayBadgeGeneral.setImageUrl( event.awayTeamBadgeUrl, VolleyManager.getInstance( this.activity.getApplicationContext() )
			.getPngLoader() );

			holder.matchTitle.setText( event.title );

		}

		else {

			holder.generalLayout.setVisibility( View.GONE );

			holder.footballLayout.setVisibility( View.VISIBLE );

			holder.homeBadge.setImageUrl( event.homeTeamBadgeUrl, VolleyManager.getInstance( this.activity.getApplicationContext() )
			.getPngLoader() );

			holder.awayBadge.setImageUrl( event.awayTeamBadgeUrl, VolleyManager.getInstance( this.activity.getApplicationContext() )
			.getPngLoader() );

			holder.homeScore.setText( event.homeTeamScore );

			holder.awayScore.setText( event.awayTeamScore );

			holder.homeName.setText( event.homeTeamName );

			holder.awayName.setText( event.awayTeamName );

			// A non-null matchStatus wins; otherwise the start time is shown with an unpadded hour
			// and a zero-padded minute, for example 9 h 5 m gives "9:05" and 14 h 30 m gives
			// "14:30".
			if ( event.matchStatus != null ) holder.matchStatus.setText( event.matchStatus );

			else {

				// Joda DateTime uses the default time zone, consistent with the Calendar day
				// grouping above.
				DateTime dateTime = new DateTime( event.dateStart );

				int hourOfDay = dateTime.getHourOfDay();
				int minuteOfHour = dateTime.getMinuteOfHour();

				String hours = Integer.toString( hourOfDay );
				String minutes = minuteOfHour < 10 ? "0" + minuteOfHour : Integer.toString( minuteOfHour );

				String time = hours + ":" + minutes;

				holder.matchStatus.setText( time );

			}

			holder.matchStatus.setTextColor( Color.parseColor( this.textColor ) );

		}

		// Listeners are attached again on each bind so that a recycled holder opens the event now
		// in that row.
		holder.generalLayout.setOnClickListener( new EventDetailsClickListener( this, event, position ) );

		holder.footballLayout.setOnClickListener( new EventActionClickListener( this, event, position ) );

	}

	@Override
	public int getItemCount() {

		return this.events.size();

	}

	/**
	 * Called by both row listeners. With no network it only shows the activity's error; otherwise
	 * it chooses a layout and swaps in the detail fragment.
	 */
	void showEventDetails( LiveEventDAO event, int position ) {

		if ( !BaseActionBarActivity.isNetworkAvailable( this.activity.getApplicationContext() ) )
			this.activity.showNoNetworkError();
		else {

			// Events with a match get a sport-specific layout, others the default one
			if ( event.matchId != null )

			switch ( event.categoryId ) {
				// Categories 1, 3/8 and 4/9 map to the football, rugby and cricket detail layouts.
				case 1:
					this.detailsLayoutId = R.layout.event_details_football;
					break;
				case 3:
				case 8:
					this.detailsLayoutId = R.layout.event_details_rugby;
					break;
				case 4:
				case 9:
					this.detailsLayoutId = R.layout.event_details_cricket;
					break;
				// Other categories with a matchId use the default layout.
				default:
					this.detailsLayoutId = R.layout.event_default_layout;
					break;
			}

			else
				this.detailsLayoutId = R.layout.event_default_layout;

			// The id is read from the list entry at the stored position, so it matches the tapped
			// event only while the list order is unchanged since binding.
			EventDetailFragment eventDetailFragment = EventDetailFragment.newInstance( this.events.get( position ).myId, this.detailsLayoutId, null, null );

			// The simple class name serves as both the fragment tag and the back-stack entry name.
			String fTag = eventDetailFragment.getClass().getSimpleName();

			FragmentTransaction ft = this.fragmentManager.beginTransaction();

			ft.setCustomAnimations( R.anim.fade_in, R.anim.fade_out );

			// replace() removes whatever fragment is in content_frame, unlike the add() used for
			// conversations.
			ft.replace( R.id.content_frame, eventDetailFragment, fTag );

			ft.addToBackStack( fTag );

			// commitAllowingStateLoss does not throw when the activity has already saved its
			// state, but the transaction may then be lost if the activity is restored.
			ft.commitAllowingStateLoss();
		}

	}

}
