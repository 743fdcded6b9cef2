/*
 * Handles a tap on a comment row's cheer button. It keeps the row position and the row's four
 * reaction views, then starts a CheerTask. When that task's refresh hook runs, it repaints those
 * views through CommentAdapter.applyReaction.
 */
package com.garsano.breathesportapp.adapters;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.garsano.breathesportapp.utils.CustomFont;

class CheerClickListener implements View.OnClickListener
{

    final CommentAdapter adapter;
    /**
     * This is an index into the adapter's comments array. The comment is fetched again when the
     * button is clicked, not stored when the row is bound.
     */
    final int position;
    final ImageView imageButtonCheers, imageButtonBoo;
    final CustomFont textViewCheerNumber, textViewBooNumber;


    CheerClickListener(CommentAdapter adapter, int position, ImageView imageButtonCheers, ImageView imageButtonBoo, CustomFont textViewCheerNumber, CustomFont textViewBooNumber)
    {
        this.adapter = adapter;
        this.position = position;
        this.imageButtonCheers = imageButtonCheers;
        this.imageButtonBoo = imageButtonBoo;
        this.textViewCheerNumber = textViewCheerNumber;
        this.textViewBooNumber = textViewBooNumber;
    }


    @Override
    public void onClick(View v)
    {
        Log.i("", "liked onclick: " + adapter.getComment(position).hasLiked());
        CheerTask task = new CheerTask(this);
        // The true flag matches CheerTask.refresh, which also passes true as animateCheer to
        // applyReaction.
        task.cheer(adapter.getActivity(), adapter.getComment(position), true);
    }

}
