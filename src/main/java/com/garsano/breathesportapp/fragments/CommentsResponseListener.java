/*
 * Volley success listener that applies a comments page to the host fragment's shared state. After
 * hiding progress, a first page with no list yet becomes the backing list and sets
 * newestCommentId. It also gets a fresh CustomCommentAdapter whose sharing goes through
 * CommentShareCallback. Later pages are appended through the existing adapter and move pageCursor
 * to the last id. An empty page while pageCursor is empty shows the no-comments layout and hides
 * the filter row. The refresh spinner is stopped at the end of every branch.
 */
package com.garsano.breathesportapp.fragments;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.adapters.CustomCommentAdapter;
import com.garsano.breathesportapp.backend.dao.comment.CommentDAO;
import com.garsano.breathesportapp.backend.dao.comment.CommentsListDAO;

import java.util.ArrayList;
import java.util.Arrays;

final class CommentsResponseListener implements Response.Listener<CommentsListDAO> {
    final CommentFragmentSection fragment;

    CommentsResponseListener(CommentFragmentSection host) {
        this.fragment = host;
    }

    @Override
    public void onResponse(CommentsListDAO response) {
        // An exception from hideProgress is logged and swallowed so the response is still
        // processed.
        try {
            fragment.getBaseActivity().hideProgress();
        } catch (Exception e) {
            Log.i("CommentFragmentSection", "error hide wait: " + e.getMessage());
        }
        // Reading the length assumes response.items is non-null.
        int length = response.items.length;
        // If comments exists but holds no items, a non-empty page changes nothing except stopping
        // the spinner.
        if (length > 0) {
            // length > 0
            if (fragment.comments != null) {
                /**
                 * refresh comments, clear adapter, add new comments and refresh adapter
                 */
                if (fragment.comments.size() > 0) {
                    // length > 0 && comments.size() > 0
                    ((CustomCommentAdapter) fragment.commentsRecyclerView.getAdapter()).addComments(fragment.comments, new ArrayList<CommentDAO>(Arrays.asList(response.items)));
                    // The full-list notification follows addComments so the recycler reflects the
                    // merged items.
                    fragment.commentsRecyclerView.getAdapter().notifyDataSetChanged();
                    // Each later page moves the cursor to the id now at the end of
                    // fragment.comments, which the scroll loader sends with the next request.
                    fragment.pageCursor = fragment.comments.get(fragment.comments.size() - 1).getMyId();
                    // A GONE filter row is brought back and its no-comments text refreshed.
                    if (fragment.filterLayout.getVisibility() == View.GONE) {
                        fragment.filterLayout.setVisibility(View.VISIBLE);
                        // update filter text
                        fragment.updateNoCommentsText();
                    }
                    fragment.noCommentsLayout.setVisibility(View.GONE);
                }
            } else {
                fragment.swipeRefreshLayout.setVisibility(View.VISIBLE);
                fragment.noCommentsLayout.setVisibility(View.GONE);
                // The ArrayList copy is resizable, unlike the fixed-size list from Arrays.asList.
                fragment.comments = new ArrayList<>(Arrays.asList(response.items));
                // assign id of first comment to perform check on comments
                fragment.newestCommentId = fragment.comments.get(0).myId;
                // An empty username is passed while userDao has not loaded; the adapter's share
                // callback is CommentShareCallback.
                fragment.commentsAdapter = new CustomCommentAdapter(fragment.getBaseActivity(),
                        R.layout.debate_post_single_comment, fragment.comments, fragment.getActivity().getSupportFragmentManager(), fragment.room, 0, fragment.postUrl, true, fragment.userDao != null ? fragment.userDao.username : "", fragment.postId, fragment.screenName, fragment.userType, fragment.commentOwner, fragment.commentRecipient, fragment.category, fragment.referrer, fragment.suffix,
                        new CommentShareCallback(this));
                fragment.commentsRecyclerView.setAdapter(fragment.commentsAdapter);
                // For a first page of three comments, the cursor is the id of the third.
                fragment.pageCursor = fragment.comments.get(fragment.comments.size() - 1).getMyId();
            }
        } else {
            // length == 0
            if (length == 0 && fragment.pageCursor.equalsIgnoreCase("")) {
                // length == 0 && cursor empty
                fragment.noCommentsLayout.setVisibility(View.VISIBLE);
                fragment.filterLayout.setVisibility(View.GONE);
                // update filter text
                fragment.updateNoCommentsText();
            }
        }
        // Clears the pull-to-refresh indicator whichever branch ran.
        fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
