/*
 * Opens the reply thread for one comment. On click it first checks connectivity; without a network
 * it only shows the activity's no-network error and changes nothing. Otherwise it builds a
 * ConversationFragment whose arguments hold the tapped comment as JSON together with the adapter's
 * post, room and display settings. It then replaces the comment section with that fragment and
 * adds a back-stack entry.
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
import com.e.a.ak;

class ConversationClickListener implements View.OnClickListener {
    /**
     * This is the adapter position captured when bindComment created the listener. The comment is
     * looked up again in adapter.comments on click, so the list must still hold an item at this
     * index.
     */
    final int position;
    final CustomCommentAdapter adapter;

    ConversationClickListener(CustomCommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (!BaseActionBarActivity.isNetworkAvailable(adapter.context)) {
           CustomCommentAdapter.activity.showNoNetworkError();
        } else {
            ConversationFragment conversationFragment = new ConversationFragment();

            Bundle bundle = new Bundle();
            CommentDAO cmntdao = adapter.comments.get(position);
            Log.i("", "comment : " + cmntdao.toString());
            bundle.putString("cmntdaokey", cmntdao.toJSON());
            bundle.putString("post_url", adapter.postUrl);
            Log.i("", "category id comment : " + adapter.sportColorResId);
            bundle.putInt("sport_color_res_id", adapter.sportColorResId);
            bundle.putBoolean("user_type", adapter.userType);
            bundle.putString("username", adapter.username);
            bundle.putString("post_id", adapter.postId);
            bundle.putString("room", adapter.getConversationType());
            bundle.putBoolean("talking_point", adapter.isTalkingPoint);
            bundle.putString("category", adapter.category);
            bundle.putString(MenuActivity.referrerKey, adapter.itemLabel);
            bundle.putString("suffix", adapter.suffix);
            Log.i("", "talking point : " + adapter.isTalkingPoint);
            // The fragment title depends on the comment type. Only HostTalkingPoint, compared
            // case-insensitively, gets Talking Point; a null or any other type falls back to
            // Comments.
            if (cmntdao.type != null) {
                if (cmntdao.type.equalsIgnoreCase("HostTalkingPoint"))
                    bundle.putString("title", "Talking Point");
                else
                    bundle.putString("title", "Comments");
            } else
                bundle.putString("title", "Comments");

            bundle.putString("screen_name", adapter.screenName);

            // comment_owner carries the adapter-wide commentOwner, which becomes host once any
            // talking point has been classified in a live match debate.
            bundle.putString("comment_owner", adapter.commentOwner);
            bundle.putString("comment_recipient", adapter.commentRecipient);

            Log.i("", "comment dao : " + cmntdao.toJSON().toString());

            GarsaNoApplication.getInstance().analytics.a("User viewed a conversation", new ak().a("category", "Conversation").a("label", cmntdao.myId));
            conversationFragment.setArguments(bundle);

            FragmentTransaction transaction = adapter.fragmentManager.beginTransaction();
            transaction.setTransitionStyle(4096);
            transaction.replace(R.id.comment_section_fragment,
                    conversationFragment, "conversation_fragment");
            // The back-stack entry is named after the fragment's simple class name, so Back pops
            // the conversation and restores the previous fragment in comment_section_fragment.
            transaction.addToBackStack(conversationFragment.getClass().getSimpleName());
            MenuActivity.drawerToggle.setDrawerIndicatorEnabled(false);
            transaction.commit();
        }
    }
}
