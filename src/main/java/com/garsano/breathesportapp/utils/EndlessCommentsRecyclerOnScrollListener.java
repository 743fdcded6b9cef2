package com.garsano.breathesportapp.utils;

import android.support.v7.widget.LinearLayoutManager;

/**
 * Comment lists page by the id of the last comment loaded rather than by page number.
 */
public abstract class EndlessCommentsRecyclerOnScrollListener extends EndlessRecyclerOnScrollListener {
    String lastComment;

    public EndlessCommentsRecyclerOnScrollListener(LinearLayoutManager layoutManager) {
        super(layoutManager);
    }

    public void setLastComment(String lastComment) {
        this.lastComment = lastComment;
    }

    @Override
    public void onLoadMore(int page) {
        onLoadMore(lastComment);
    }

    public abstract void onLoadMore(String lastCommentId);
}
