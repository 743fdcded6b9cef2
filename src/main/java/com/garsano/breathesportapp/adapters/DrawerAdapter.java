/*
 * Backs an expandable navigation drawer. Groups come from a list of DrawerItem, and each group's
 * children are the strings mapped to that item in a HashMap. Group rows cache their views in a
 * DrawerGroupHolder stored as the view tag; child rows are plain text shown upper-cased. Styling
 * is fixed by position: only group 1 shows an arrow and turns green when expanded, and only group
 * 2 shows a badge with the notification text.
 */
package com.garsano.breathesportapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.utils.CustomFont;
import com.garsano.breathesportapp.utils.DrawerItem;

import java.util.HashMap;
import java.util.List;

public class DrawerAdapter extends BaseExpandableListAdapter{

	Context context;

	List<DrawerItem> items;
	/**
	 * Every DrawerItem in items needs a key here; getChild and getChildrenCount call methods on
	 * the lookup result, so a missing key throws NullPointerException.
	 */
	private HashMap<DrawerItem, List<String>> childItems;

	int groupLayoutId, childLayoutId;

	/**
	 * Shown as the badge on group 2; null hides the badge.
	 */
	String notificationText;

	@Override
	public Object getGroup( int groupPosition ) {

		return this.getDrawerItem( groupPosition );
	}

	public DrawerAdapter( Context context, int groupLayoutId, int childLayoutId, List<DrawerItem> tabs, HashMap<DrawerItem, List<String>> childItems, String notificationText ) {

		this.context = context;
		this.items = tabs;
		this.childItems = childItems;
		this.groupLayoutId = groupLayoutId;
		this.childLayoutId = childLayoutId;
		this.notificationText = notificationText;
	}

	@Override
	public Object getChild( int groupPosition, int childPosition ) {

		return this.childItems.get( this.items.get( groupPosition ) )
		.get( childPosition );
	}

	@Override
	public long getChildId( int groupPosition, int childPosition ) {

		// Ids are plain positions, matching hasStableIds() returning false, so the list does not
		// rely on ids surviving data changes.
		return childPosition;
	}

	@Override
	public View getChildView( int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent ) {

		String childName = (String) getChild( groupPosition, childPosition );

		if ( convertView == null ) {

			LayoutInflater inflater = (LayoutInflater) this.context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );

			// Inflating with a null parent means the child layout's root layout parameters are not
			// applied.
			convertView = inflater.inflate( this.childLayoutId, null );

		}

		TextView nameView = (TextView) convertView.findViewById( R.id.child_itemName );

		// toUpperCase() with no argument uses the device's default locale.
		nameView.setText( childName.toUpperCase() );

		return convertView;
	}

	@Override
	public int getChildrenCount( int groupPosition ) {

		return this.childItems.get( this.items.get( groupPosition ) )
		.size();
	}

	public DrawerItem getDrawerItem( int position ) {

		return this.items.get( position );

	}

	@Override
	public int getGroupCount() {

		return this.items.size();
	}

	@Override
	public long getGroupId( int groupPosition ) {

		return groupPosition;
	}

	@Override
	public boolean hasStableIds() {

		return false;
	}

	@Override
	public View getGroupView( final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent ) {

		DrawerGroupHolder holder;

		if ( convertView == null ) {

			// The context is cast to Activity here, so the constructor must receive an Activity or
			// the first group inflation throws ClassCastException; child rows use getSystemService
			// and work with any Context.
			LayoutInflater inflater = ( (Activity) this.context ).getLayoutInflater();

			holder = new DrawerGroupHolder();

			convertView = inflater.inflate( this.groupLayoutId, parent, false );

			holder.layout = (LinearLayout) convertView.findViewById( R.id.itemLayout );

			holder.titleView = (TextView) convertView.findViewById( R.id.drawer_itemName );

			holder.iconView = (ImageView) convertView.findViewById( R.id.drawer_icon );

			holder.badgeView = (CustomFont) convertView.findViewById( R.id.textViewNotificationNumber );

			holder.arrowView = (ImageView) convertView.findViewById( R.id.collapseArrow );

			holder.dividerView = convertView.findViewById( R.id.line_menu );

			// Storing the holder in the tag lets recycled group views skip the findViewById
			// lookups in the else branch.
			convertView.setTag( holder );

		}

		else
			holder = (DrawerGroupHolder) convertView.getTag();

		DrawerItem item = this.items.get( groupPosition );

		// The icon drawable is resolved again on every bind from the item's resource id.
		Drawable drawable = convertView.getResources()
		.getDrawable( item.getImgResID() );

		holder.iconView.setImageDrawable( drawable );

		holder.titleView.setText( item.getItemName() );

		// Only the second group is expandable and shows an arrow
		if ( groupPosition != 1 ) {
			// Recycled views may come from the expanded group 1 with a green background and
			// visible arrow, so the other groups reset both explicitly.
			holder.arrowView.setVisibility( View.GONE );
			holder.layout.setBackgroundColor( this.context.getResources()
			.getColor( android.R.color.transparent ) );
		} else {

			holder.arrowView.setVisibility( View.VISIBLE );

			int resId;

			// Expanded shows the up arrow on green_garsano; collapsed shows the down arrow on a
			// transparent background.
			if ( isExpanded ) {

				resId = R.drawable.arrow_up;

				holder.layout.setBackgroundColor( this.context.getResources()
				.getColor( R.color.green_garsano ) );

			} else {

				resId = R.drawable.arrow_down;

				holder.layout.setBackgroundColor( this.context.getResources()
				.getColor( android.R.color.transparent ) );

			}

			holder.arrowView.setImageResource( resId );

		}

		// Only the third group shows the notification count
		if ( groupPosition != 2 )
			holder.badgeView.setVisibility( View.GONE );
		else {

			// Badge visibility is set in both branches because a recycled view may still carry the
			// previous state.
			if ( this.notificationText != null ) {
				holder.badgeView.setText( this.notificationText );
				holder.badgeView.setVisibility( View.VISIBLE );
			} else
				holder.badgeView.setVisibility( View.GONE );

		}

		return convertView;
	}

	@Override
	public boolean isChildSelectable( int groupPosition, int childPosition ) {

		return true;
	}

}
