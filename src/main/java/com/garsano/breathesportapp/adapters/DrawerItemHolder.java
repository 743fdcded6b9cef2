/*
 * Exposes a row's views through the OptionViewHolder interface. The icon and title serve as share
 * icon and share label, the row as container, the arrow as arrow icon and the subtitle as count
 * label. All views are final fields set in the constructor, so this mapping never changes after
 * creation.
 */
package com.garsano.breathesportapp.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsano.breathesportapp.utils.CustomFont;
import com.garsano.breathesportapp.views.OptionViewHolder;

class DrawerItemHolder implements OptionViewHolder{

	final CommentAdapter adapter;

	final ImageView icon;

	final CustomFont title;

	final View row;

	final ImageView arrow;

	final CustomFont subtitle;

	DrawerItemHolder( CommentAdapter adapter, ImageView icon, CustomFont title, View row, ImageView arrow, CustomFont subtitle ) {

		this.adapter = adapter;

		this.icon = icon;

		this.title = title;

		this.row = row;

		this.arrow = arrow;

		this.subtitle = subtitle;

	}

	@Override
	public ImageView getShareIcon() {

		return this.icon;

	}

	@Override
	public TextView getShareLabel() {

		return this.title;

	}

	@Override
	public View getContainerView() {

		return this.row;

	}

	@Override
	public ImageView getArrowIcon() {

		return this.arrow;
	}

	@Override
	public TextView getCountLabel() {

		return this.subtitle;
	}

}
