/*
 * Opens a conversation screen for one comment when its row is tapped. With no network it only
 * shows the activity's no-network error. Otherwise it shows the action bar and copies the comment
 * (as JSON) and a set of CommentAdapter fields into a Bundle. It then logs an analytics event and
 * adds a ConversationFragment over the content frame on the back stack. Every adapter field is
 * read at click time, so the bundle holds the adapter's state at the tap, not at bind time.
 */
package com.garsano.breathesportapp.adapters;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.BaseActionBarActivity;
import com.garsano.breathesportapp.activities.MenuActivity;
import com.garsano.breathesportapp.backend.dao.comment.CommentDAO;
import com.garsano.breathesportapp.fragments.ConversationFragment;

class CommentClickListener implements View.OnClickListener{

	final CommentAdapter adapter;

	final int position;

	CommentClickListener( CommentAdapter adapter, int position ) {

		this.adapter = adapter;

		this.position = position;

	}

	@Override
	public void onClick( View v ) {

		if ( !BaseActionBarActivity.isNetworkAvailable(this.adapter.context) )
			CommentAdapter.activity.showNoNetworkError();
		else {

			if ( !this.adapter.actionBar.isShowing() ) this.adapter.actionBar.show();

			ConversationFragment conversationFragment = new ConversationFragment();

			Bundle b = new Bundle();

			// The position must be inside the adapter's comments array when the click arrives, or
			// the lookup throws ArrayIndexOutOfBoundsException.
			CommentDAO comment = this.adapter.comments[this.position];

			Log.i( "", "comment : " + comment.toString() );

			// The bundle keys are the contract with ConversationFragment, and several keys differ
			// from the adapter field they carry, so edit key strings and field reads separately.
			b.putString( "cmntdaokey", comment.toJSON() );

			b.putString( "post_url", this.adapter.pageTitle );

			Log.i( "", "category id comment : " + this.adapter.pageIndex );

			b.putInt( "sport_color_res_id", this.adapter.pageIndex );

			b.putBoolean( "user_type", this.adapter.liveFlag );

			b.putString( "username", this.adapter.sourceName );

			b.putString( "post_id", this.adapter.subtitle );

			b.putString( "room", this.adapter.getConversationType() );

			b.putBoolean( "talking_point", this.adapter.isHostTalkingPoint );

			b.putString( "category", this.adapter.eventId );

			b.putString( MenuActivity.referrerKey, this.adapter.title );

			b.putString( "suffix", this.adapter.localeCode );

			Log.i( "", "talking point : " + this.adapter.isHostTalkingPoint );

			// A type equal to "HostTalkingPoint" in any letter case gives the title "Talking
			// Point"; a null type or any other value falls back to "Comments".
			if ( comment.type != null ) {

				if ( comment.type.equalsIgnoreCase( "HostTalkingPoint" ) )
					b.putString( "title", "Talking Point" );
				else
					b.putString( "title", "Comments" );

			}

			else
				b.putString( "title", "Comments" );

			b.putString( "screen_name", this.adapter.matchId );

			b.putString( "comment_owner", this.adapter.speaker );

			b.putString( "comment_recipient", this.adapter.contextId );

			Log.i( "", "comment dao : " + comment.toJSON()
			.toString() );

			// Track the conversation view in analytics
			GarsaNoApplication.getInstance().analytics
			.a( "User viewed a conversation", new com.e.a.ak().a( "category", "Conversation" ).a( "label", comment.myId ) );

			conversationFragment.setArguments( b );

			FragmentTransaction ft = this.adapter.fragmentManager.beginTransaction();

			ft.setTransitionStyle( 4096 );

			// add() keeps the current fragment in content_frame underneath the conversation
			// instead of replacing it.
			ft.add( R.id.content_frame, conversationFragment, "conversation_fragment" );

			// The back-stack entry lets Back pop the conversation and reveal the list again.
			ft.addToBackStack( "CustomCommentAdapter" );

			MenuActivity.drawerToggle.setDrawerIndicatorEnabled( false );

			ft.commit();
		}

	}

}
