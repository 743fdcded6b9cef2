/*
 * Renders cricket players as rows that show the player's last name and runs scored. The homeTeam
 * flag, fixed at construction, decides which of the two number columns carries the runs and how
 * the name is aligned. The other number column is hidden.
 */
package com.garsano.breathesportapp.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.BaseActionBarActivity;
import com.garsano.breathesportapp.backend.dao.matchinfo.CricketPlayerObject;
import com.garsano.breathesportapp.utils.CustomFont;

public class CricketPlayerAdapter extends ArrayAdapter<CricketPlayerObject> {

    int layoutResource;
    BaseActionBarActivity activity;
    CricketPlayerObject[] players;
    boolean homeTeam;

    public CricketPlayerAdapter(BaseActionBarActivity activity, int layoutResource, CricketPlayerObject[] players, boolean homeTeam){
        super(activity, layoutResource, players);
        this.activity = activity;
        this.layoutResource = layoutResource;
        this.players = players;
        this.homeTeam = homeTeam;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated on every call and convertView is ignored. Each row therefore
        // starts with both number columns visible, and no state left over from a recycled row has
        // to be reset.
        View view = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutResource, parent, false);

        CustomFont awayNumberText = (CustomFont)view.findViewById(R.id.textview_away_number);
        CustomFont playerText = (CustomFont)view.findViewById(R.id.textview_player);
        CustomFont homeNumberText = (CustomFont)view.findViewById(R.id.textview_home_number);


        // players is the same array handed to the ArrayAdapter superclass, so position indexes it
        // directly.
        CricketPlayerObject player = players[position];

        // Home rows right-align the name and put the runs in the home column. Away rows mirror
        // this, with a left-aligned name and the runs in the away column.
        if(homeTeam){
            awayNumberText.setVisibility(View.GONE);
            playerText.setGravity(Gravity.RIGHT);
            playerText.setText(player.lastName);
            homeNumberText.setText(player.runsScored);
        }
        else{
            homeNumberText.setVisibility(View.GONE);
            playerText.setGravity(Gravity.LEFT);
            playerText.setText(player.lastName);
            awayNumberText.setText(player.runsScored);
        }


        return view;
    }
}
