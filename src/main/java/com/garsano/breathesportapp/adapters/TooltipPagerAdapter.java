/*
 * Pages through a fixed sequence of tooltip or coachmark layouts inside a dialog, one page per
 * layout id. Each page is inflated on demand. Its exit controls, a coachmark button and a tooltip
 * image button (whichever the layout contains), are shown only on the last page. The dialog and
 * source string are shared with the two dismiss listeners, which close the dialog and save the
 * source's flag in settings.
 */
package com.garsano.breathesportapp.adapters;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.garsano.breathesportapp.R;

public class TooltipPagerAdapter extends PagerAdapter {

    /**
     * Settings keys that TooltipDismissListener writes once the tooltips for a source are closed.
     */
    public static String MY_CHANNEL_TOOLTIPS_KEY = "my_channel_tooltips";
    public static String DASHBOARD_TOOLTIPS_KEY = "dashboard_tooltips";

    ViewPager viewPager;
    int[] layoutIds;
    Dialog dialog;
    String source;
    Context context;
    LayoutInflater inflater;

    public TooltipPagerAdapter(ViewPager viewPager, int[] layoutIds, Dialog dialog, String source){

        this.context = viewPager.getContext();
        this.viewPager = viewPager;
        this.layoutIds = layoutIds;
        this.dialog = dialog;
        this.source = source;
    }


    @Override
    public int getCount() {return layoutIds.length;}

    /**
     * Pages are matched by identity. The cast requires every page layout's root to be a
     * RelativeLayout, or a ClassCastException follows.
     */
    @Override
    public boolean isViewFromObject(View view, Object o) {return view == ((RelativeLayout) o);}

    @Override
    public Object instantiateItem(ViewGroup container, int position){

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(layoutIds[position], container, false);

        Button button = (Button)itemView.findViewById(R.id.exitCoachmark);
        ImageButton imageButton = (ImageButton)itemView.findViewById(R.id.exitTooltips);
        // Example: with three layouts only position 2 shows the exit controls. INVISIBLE rather
        // than GONE keeps their space, so the layout does not shift between pages.
        if(position == layoutIds.length -1){
            if(button != null)button.setVisibility(View.VISIBLE);
            if(imageButton != null)imageButton.setVisibility(View.VISIBLE);
        }
        else{
            if(button != null)button.setVisibility(View.INVISIBLE);
            if(imageButton != null)imageButton.setVisibility(View.INVISIBLE);
        }

        // Listeners are attached on every page, but only the last page's controls are visible and
        // clickable.
        if(button != null)button.setOnClickListener(new CoachmarkDismissListener(TooltipPagerAdapter.this));
        if(imageButton != null)imageButton.setOnClickListener(new TooltipDismissListener(TooltipPagerAdapter.this));

        ((ViewPager) container).addView(itemView);
        return itemView;
    }

    /**
     * Like isViewFromObject, this cast requires the page root to be a RelativeLayout.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);
    }


}
