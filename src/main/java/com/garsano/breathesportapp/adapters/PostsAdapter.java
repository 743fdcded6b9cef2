/*
 * Abstract RecyclerView adapter for a feed of posts; subclasses supply onPostClicked. bindPost
 * fills each row from a PostDAO: comment, cheer and boo counts, relative time, title, video icon,
 * image and a category-coloured line. It also sets cheer, boo and comment icons whose state comes
 * from the post's UserActivityDAO. Cheer taps go to PostLikeClickListener and boo taps to
 * PostClickListener. The header and image share one PostActionClickListener.
 */
package com.garsano.breathesportapp.adapters;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.BaseActionBarActivity;
import com.garsano.breathesportapp.backend.VolleyManager;
import com.garsano.breathesportapp.backend.dao.post.PostDAO;
import com.garsano.breathesportapp.backend.dao.post.UserActivityDAO;
import com.garsano.breathesportapp.utils.Globals;

import java.util.List;

public abstract class PostsAdapter extends RecyclerView.Adapter<PostViewHolder>{

	/**
	 * Application context taken from the activity; used for resources and the Volley image loader.
	 */
	Context context;

	BaseActionBarActivity activity;

	int layoutId;

	String categoryName;

	List<PostDAO> posts;

	@Override
	public PostViewHolder onCreateViewHolder( ViewGroup viewGroup, int viewType ) {

		return this.createHolder( viewGroup, viewType );

	}

	@Override
	public void onBindViewHolder( PostViewHolder holder, int position ) {

		this.bindPost( holder, position );

	}

	public PostsAdapter( BaseActionBarActivity activity, int layoutId, List<PostDAO> posts, String categoryName ) {

		this.activity = activity;

		this.context = this.activity.getApplicationContext();

		this.layoutId = layoutId;

		this.categoryName = categoryName;

		this.posts = posts;

	}

	/**
	 * Appends newPosts after the last element of current. This list only changes if it is the same
	 * list object, and the RecyclerView is not notified, so callers must notify it.
	 */
	public void appendPosts( List<PostDAO> current, List<PostDAO> newPosts ) {

		current.addAll( current.size(), newPosts );

	}

	public abstract void onPostClicked( PostDAO post );

	public PostViewHolder createHolder( ViewGroup parent, int viewType ) {

		final View view = LayoutInflater.from( parent.getContext() )
		.inflate( this.layoutId, parent, false );

		return new PostViewHolder( this, view );

	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public void bindPost( PostViewHolder holder, int position ) {

		final PostDAO post = this.posts.get( position );

		Log.i( "", "post : " + post.toString() );

		// For example, 3 comments gives the text "3 comments".
		holder.commentsNumber.setText( Integer.toString( post.noOfComments )
		.concat( " comments" ) );

		holder.cheersNumber.setText( Integer.toString( post.noOfLikes ) );

		holder.booNumber.setText( Integer.toString( post.noOfDislikes ) );

		holder.time.setText( Globals.getTimeDifferenceString( post.datePublished ) );

		holder.header.setText( post.sharingTitle );

		// The video icon is hidden only when both embedCode and videoUrl are null.
		holder.videoIcon.setVisibility( post.embedCode == null && post.videoUrl == null ? View.GONE : View.VISIBLE );

		System.out.println( "G" );

		holder.image.setImageUrl( post.imageUrl, VolleyManager.getInstance( this.context )
		.getJpegLoader() );

		System.out.println( "CATEGORY CUSTOMPOSTADAPTER : " + this.categoryName );

		// The line colour comes from the post's own categoryId, not from the adapter's
		// categoryName.
		int color = Color.parseColor( Globals.getColorByCategoryId( post.categoryId ) );

		holder.linePost.setBackgroundColor( color );

		// userActivity is read without a null check, so every bound post must carry one.
		UserActivityDAO userActivity = post.userActivity;

		// hasLiked picks the selected icon and the green count colour; otherwise the unselected
		// icon and white are used.
		int imageRes = userActivity.hasLiked ? R.drawable.cheer_icon_selected_xxhdpi : R.drawable.cheer_icon_unselected_xxhdpi;

		holder.cheersButton.setImageResource( imageRes );

		int textColor = userActivity.hasLiked ? this.context.getResources()
		.getColor( R.color.green_garsano ) : this.context.getResources()
		.getColor( R.color.white );

		holder.cheersNumber.setTextColor( textColor );

		// A post can be cheered only once
		if ( userActivity.hasLiked )
			holder.cheersButton.setEnabled( false );
		else
			holder.cheersButton.setEnabled( true );

		// A new listener per bind keeps a recycled holder pointed at its current post.
		holder.cheersButton.setOnClickListener( new PostLikeClickListener( this, post, holder ) );

		// Boo mirrors cheer: a selected icon, red_error count colour and a disabled button once
		// the user has disliked the post.
		imageRes = userActivity.hasDisliked ? R.drawable.boo_icon_selected_xxhdpi : R.drawable.boo_icon_unselected_xxhdpi;

		holder.booButton.setImageResource( imageRes );

		textColor = userActivity.hasDisliked ? this.context.getResources()
		.getColor( R.color.red_error ) : this.context.getResources()
		.getColor( R.color.white );

		holder.booNumber.setTextColor( textColor );

		if ( userActivity.hasDisliked )
			holder.booButton.setEnabled( false );
		else
			holder.booButton.setEnabled( true );

		holder.booButton.setOnClickListener( new PostClickListener( this, post, holder ) );

		// The comment icon only reflects hasCommented; no click listener is set on the comments
		// button here.
		imageRes = userActivity.hasCommented ? R.drawable.comment_icon_selected_xxhdpi : R.drawable.comment_icon_unselected_xxhdpi;

		holder.commentsButton.setImageResource( imageRes );

		System.out.println( "J" );

		// One listener instance is shared by the header and the image, so tapping either has the
		// same effect.
		PostActionClickListener actionListener = new PostActionClickListener( this, post );

		holder.header.setOnClickListener( actionListener );

		holder.image.setOnClickListener( actionListener );

	}

	@Override
	public int getItemCount() {

		return this.posts.size();

	}

}
