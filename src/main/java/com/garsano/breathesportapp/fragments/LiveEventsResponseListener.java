/*
 * Fills the live lounge list from a live-events response and scrolls to the next upcoming event.
 * It builds a new EventsAdapter over the returned items and stops both the refresh spinner and the
 * progress indicator. It then picks the future event with the smallest start gap from now. An
 * empty response instead hides progress and shows the no-data view.
 */
package com.garsano.breathesportapp.fragments;

import android.util.Log;

import com.android.volley.Response;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.adapters.EventsAdapter;
import com.garsano.breathesportapp.backend.dao.event.LiveEventItemsDAO;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

class LiveEventsResponseListener implements Response.Listener<LiveEventItemsDAO> {

    final LiveLoungeFragment fragment;

    LiveEventsResponseListener(LiveLoungeFragment livelounge) {
        fragment = livelounge;
    }

    @Override
    public void onResponse(LiveEventItemsDAO liveeventitemsdao) {
        // items must be non-null, because its length is read directly.
        if (liveeventitemsdao.items.length > 0) {
            // Arrays.asList gives a fixed-size list that is backed by the response array.
            fragment.events = Arrays.asList(liveeventitemsdao.items);
            EventsAdapter adapter = new EventsAdapter(fragment.getBaseActivity(), R.layout.general_event_row, fragment.events, fragment.getFragmentManager(), fragment.listStyle, fragment.category, fragment.sport, fragment.categoryColor);
            fragment.recyclerView.setAdapter(adapter);
            fragment.swipeContainer.setRefreshing(false);
            fragment.getBaseActivity().hideProgress();
            Date date = Calendar.getInstance().getTime();
            // -1 marks that no upcoming event has been found yet.
            long l = -1L;
            // pick the upcoming event that starts soonest
            for (int j = 0; j < fragment.events.size(); j++) {
                Date date1 = fragment.events.get(j).dateStart;
                // Only events that start strictly after now are considered. If none qualify,
                // nearestEventIndex keeps its previous value, which starts at 0.
                if (date1.after(date)) {
                    long l2 = Math.abs(date.getTime() - date1.getTime());
                    // A strict less-than keeps the earliest index on ties. Example with now at
                    // 10:00 and starts at 09:00, 12:00 and 11:00: index 1 is chosen first, then
                    // index 2 replaces it with the smaller gap.
                    if (l == -1L || l2 < l) {
                        fragment.nearestEventIndex = j;
                        Log.i(fragment.tag, "Date : " + date1 + "event : " + fragment.events.get(j).title);
                        l = l2;
                    }
                }
            }

            fragment.scrollToPosition(fragment.nearestEventIndex);
            fragment.hideNoData();
        } else {
            fragment.getBaseActivity().hideProgress();
            fragment.showNoData();
        }
    }
}
