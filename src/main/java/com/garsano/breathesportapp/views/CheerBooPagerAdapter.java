/*
 * Supplies exactly three pages to a ViewPager: a cheer layout, a middle view the caller provides,
 * and a boo layout. Each page object is the view itself, so isViewFromObject can match views to
 * items by identity.
 */
package com.garsano.breathesportapp.views;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garsano.breathesportapp.R;

public class CheerBooPagerAdapter extends PagerAdapter {



	public CheerBooPagerAdapter(Context context, View middleView) {
		this.context = context;
		this.middleView = middleView;
	}

	@Override
	public int getCount() {
		return 3;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	Context context;
	private View middleView;

	/**
	 * Position 1 reuses the single middleView instead of inflating one, so that view must have no
	 * parent when it is added; Android's addView throws if it still belongs to another ViewGroup.
	 * Position 0 inflates cheer_layout, and any other position, normally 2, inflates boo_layout.
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		
		View itemView;
        if(position == 1) {
        	container.addView(middleView);
        	return middleView;
        }
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if(position == 0) {
			
	        itemView = inflater.inflate(R.layout.cheer_layout, container, false);
	        container.addView(itemView);
	        return itemView;
		}else {
			
	        itemView = inflater.inflate(R.layout.boo_layout, container, false);
	        container.addView(itemView);
	        return itemView;
		}
	}

	/**
	 * Removing the view from the container lets the middle view be added again the next time
	 * position 1 is instantiated.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
		System.out.println("destroyItem " + position);
	}
}
