package com.garsano.breathesportapp.utils;

import com.d.a.a_2;
import com.d.a.c;

class FlipViewAnimatorAdapter extends c {

    final FlipView flipView;

    FlipViewAnimatorAdapter(FlipView flipView) {
        this.flipView = flipView;
    }

    @Override
    public void a(a_2 animation) {
        // Every call to a() ends the flip through onFlipFinished.
        flipView.onFlipFinished();
    }
}
