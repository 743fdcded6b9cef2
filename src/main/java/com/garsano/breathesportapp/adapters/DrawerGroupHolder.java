/*
 * Caches one drawer group row's views so DrawerAdapter.getGroupView finds them once and reuses
 * them through the view tag.
 */
package com.garsano.breathesportapp.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsano.breathesportapp.utils.CustomFont;

class DrawerGroupHolder {

	LinearLayout layout;

	TextView titleView;

	ImageView iconView;

	CustomFont badgeView;

	ImageView arrowView;

	View dividerView;
}
