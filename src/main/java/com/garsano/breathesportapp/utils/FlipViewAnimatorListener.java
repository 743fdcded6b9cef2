package com.garsano.breathesportapp.utils;

import com.d.a.n;
import com.d.a.u;

class FlipViewAnimatorListener implements u {

    final FlipView flipView;

    FlipViewAnimatorListener(FlipView flipView) {
        this.flipView = flipView;
    }

    @Override
    public void a(n animation) {
        // The cast fails unless animation.f() returns a Float. invalidate redraws using the new
        // progress.
        flipView.flipProgress = (Float) animation.f();
        flipView.invalidate();
    }
}
