/*
 * Volley success listener for one page of conversation comments requested by
 * ConversationFragment.loadComments. On a first page (comments is null) it builds the list with
 * the opened comment placed at index 0. On later, non-empty pages it hands the old and new lists
 * to the adapter. Both branches record the last comment's id as the next paging cursor. Every
 * response then stops the refresh spinner and rebuilds the adapter through showComments.
 */
package com.garsano.breathesportapp.fragments;

import android.util.Log;

import com.android.volley.Response;
import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.adapters.CustomCommentAdapter;
import com.garsano.breathesportapp.backend.dao.comment.CommentDAO;
import com.garsano.breathesportapp.backend.dao.comment.CommentsListDAO;

import java.util.ArrayList;
import java.util.Arrays;

class CommentPageListener implements Response.Listener<CommentsListDAO> {
    @Override
    public void onResponse(CommentsListDAO response) {
        fragment.getBaseActivity().hideProgress();
        CommentDAO[] loadedComments = response.items;
        // A null list marks a first load. onRefresh and startReply set it back to null to force
        // this branch.
        if(fragment.comments == null) {
            fragment.comments = new ArrayList<>(Arrays.asList(loadedComments));
            // The parent comment goes on top of its replies, so the list has at least one entry
            // and size() - 1 is a valid index.
            fragment.comments.add(0, fragment.comment);
            fragment.lastCommentId = fragment.comments.get(fragment.comments.size() - 1).getMyId();
            GarsaNoApplication.getInstance().analytics.a(("User viewed conversation"), new com.e.a.ak()
                    .a("category", "Conversation")
                    .a("label", label));
        } else if(fragment.comments.size() > 0 && loadedComments.length > 0) {
            fragment.getBaseActivity().hideProgress();
            ((CustomCommentAdapter) fragment.conversationList.getAdapter()).addComments(fragment.comments, new ArrayList<CommentDAO>(Arrays.asList(loadedComments)));
            fragment.conversationList.getAdapter().notifyDataSetChanged();
            // A page with no items skips this branch, so lastCommentId keeps its previous value.
            fragment.lastCommentId = fragment.comments.get(fragment.comments.size() - 1).getMyId();
            GarsaNoApplication.getInstance().analytics.a("User loaded more comment in conversation", new com.e.a.ak()
                    .a("category", "Refresh")
                    .a("label", label));
        }
        fragment.getBaseActivity().hideProgress();
        Log.i("ConversationFragment", "hidewait");
        fragment.refreshLayout.setRefreshing(false);
        // Runs on both branches, so the list is redrawn even when a later page added nothing.
        fragment.showComments(fragment.comments);
    }

    /**
     * label is the comment id that loadComments passes in, and it is reported with both analytics
     * events.
     */
    CommentPageListener(ConversationFragment fragment, final String label) {
        this.fragment = fragment;
        this.label = label;
    }

    final ConversationFragment fragment;
    final String label;
}
