/*
 * A CheerAction for a boo. When its refresh hook runs, it redraws the row captured by its
 * BooClickListener, highlighting boo and clearing the cheer highlight.
 */
package com.garsano.breathesportapp.adapters;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.backend.api.CheerAction;

class BooTask extends CheerAction
{

    final BooClickListener ref;


    BooTask(BooClickListener ref)
    {
        this.ref = ref;
    }


    @Override
    public void refresh()
    {
        // animateCheer false selects the boo branch of applyReaction. R.color.grey is not
        // R.color.white, so the small post icons are used and grey becomes the cleared text color.
        CommentAdapter.applyReaction(ref.adapter.context, false, ref.adapter.getComment(ref.position), ref.imageButtonCheers, ref.imageButtonBoo, ref.textViewCheerNumber, ref.textViewBooNumber,
            ref.adapter.hasEvent, ref.adapter.isHostTalkingPoint, ref.adapter.screenType, ref.adapter.teamId, R.color.grey, ref.adapter.eventId);
    }


    @Override
    public void revertCheer()
    {
    }

}
