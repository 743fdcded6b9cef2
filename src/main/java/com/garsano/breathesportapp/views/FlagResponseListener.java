/*
 * Handles a successful flag request. It records the report under the comment id, marks each
 * matching comment in the view's shared list as flagged so the list redraws, and shows a
 * confirmation when a feedback listener is set.
 */
package com.garsano.breathesportapp.views;

import com.android.volley.Response;
import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.backend.dao.comment.CommentAuthorDAO;
import com.garsano.breathesportapp.backend.dao.comment.CommentDAO;
import com.garsano.breathesportapp.utils.Globals;
import com.e.a.ak;

import java.util.ArrayList;

class FlagResponseListener implements Response.Listener<CommentAuthorDAO>{
	final SharingOptionView outerView;
	final String commentId;

	FlagResponseListener(SharingOptionView outerView, String commentId) {
		this.outerView = outerView;
		this.commentId = commentId;
	}

	@Override
	public void onResponse(CommentAuthorDAO comment) {
		GarsaNoApplication.getInstance().analytics.a("User reported a comment", new ak().a("category", "Options").a("label", commentId));
		ArrayList<CommentDAO> comments = outerView.comments;
		for(int i = 0; i < comments.size(); ++i) {
			CommentDAO dao = comments.get(i);
			// Ids match ignoring case, and dao.myId must not be null. Each match sets hasFlagged
			// and notifies the adapter, so duplicate entries notify once per copy.
			if (dao.myId.equalsIgnoreCase(commentId)) {
				dao.userActivity.hasFlagged = true;
				outerView.commentAdapter.notifyDataSetChanged();
			}
		}
		if(outerView.feedbackListener != null){
			outerView.feedbackListener.showMessage(
				      R.color.green_garsano,
				      R.color.white,
				      Globals.spaceText(outerView.getResources().getString(R.string.our_team_will_investigate).toUpperCase()));
		}
	}
}
