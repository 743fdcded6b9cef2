/*
 * Click handler for the tooltip close button. For the my_channels and dashboard sources it saves a
 * "true" flag under the matching TooltipPagerAdapter key, then dismisses the adapter's dialog.
 * Unlike the coachmark listener, it saves before the dialog closes, and any other source only
 * closes it.
 */
package com.garsano.breathesportapp.adapters;

import android.view.View;

import com.garsano.breathesportapp.backend.SettingsStore;

class TooltipDismissListener implements View.OnClickListener {
    final TooltipPagerAdapter adapter;

    TooltipDismissListener(TooltipPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        if(adapter.source.equals("my_channels")){
            new SettingsStore().put(TooltipPagerAdapter.MY_CHANNEL_TOOLTIPS_KEY, "true").save();
        }
        else if(adapter.source.equals("dashboard")){
            new SettingsStore().put(TooltipPagerAdapter.DASHBOARD_TOOLTIPS_KEY, "true").save();
        }

        adapter.dialog.dismiss();
    }
}
