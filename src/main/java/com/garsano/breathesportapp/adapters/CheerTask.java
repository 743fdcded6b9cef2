/*
 * A CheerAction for a cheer. When its refresh hook runs, it redraws the row captured by its
 * CheerClickListener, highlighting cheer and clearing the boo highlight.
 */
package com.garsano.breathesportapp.adapters;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.backend.api.CheerAction;

class CheerTask extends CheerAction
{

    final CheerClickListener ref;


    CheerTask(CheerClickListener ref)
    {
        this.ref = ref;
    }


    @Override
    public void refresh()
    {
        // animateCheer true selects the cheer branch of applyReaction. Because R.color.grey
        // differs from R.color.white, the small post icons are used and boo's text turns grey.
        CommentAdapter.applyReaction(ref.adapter.context, true, ref.adapter.getComment(ref.position), ref.imageButtonCheers, ref.imageButtonBoo, ref.textViewCheerNumber, ref.textViewBooNumber,
            ref.adapter.hasEvent, ref.adapter.isHostTalkingPoint, ref.adapter.screenType, ref.adapter.teamId, R.color.grey, ref.adapter.eventId);
    }


    @Override
    public void revertCheer()
    {
    }

}
