/*
 * Click handler for a coachmark page's exit button. It first dismisses the adapter's dialog, then
 * records that the coachmark was seen by saving a "true" flag under a settings key chosen by the
 * adapter's source.
 */
package com.garsano.breathesportapp.adapters;

import android.view.View;

import com.garsano.breathesportapp.backend.SettingsStore;

class CoachmarkDismissListener implements View.OnClickListener {
    final TooltipPagerAdapter adapter;

    CoachmarkDismissListener(TooltipPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        adapter.dialog.dismiss();

        // Sources other than these three only close the dialog and save nothing. A null source
        // throws here, after the dialog has already been dismissed.
        if(adapter.source.equals("latestpost")){
            new SettingsStore().put("latestpost_coachmark", "true").save();
        }
        else if(adapter.source.equals("debate")){
            new SettingsStore().put("post_coachmark", "true").save();
        }
        else if(adapter.source.equals("activity")){
            new SettingsStore().put("activity_coachmark", "true").save();
        }
    }
}
