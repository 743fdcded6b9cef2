package com.garsano.breathesportapp.utils;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * Shows one adapter page at a time. A flip folds the shown page flat around its horizontal
 * centre line and unfolds the next one, page by page, until the target page lies flat.
 */
public class FlipView extends FrameLayout {

    public interface OnFlipListener {
        void onFlippedToPage(FlipView v, int position, long id);
    }

    private static final int FLIP_DURATION = 400;

    ListAdapter adapter;
    OnFlipListener listener;
    /**
     * The shown position as a float: 2.5 is halfway between pages 2 and 3.
     */
    float flipProgress;
    private int currentPage = -1;
    private View currentView;
    private final Recycler recycler = new Recycler();
    private final DataSetObserver dataObserver = new FlipViewDataObserver(this);
    private final ValueAnimator flipAnimator = ValueAnimator.ofFloat(0f, 0f);

    public FlipView(Context context) {
        super(context);
        flipAnimator.setDuration(FLIP_DURATION);
        flipAnimator.addUpdateListener(new FlipViewAnimatorListener(this));
        flipAnimator.addListener(new FlipViewAnimatorAdapter(this));
    }

    public void setAdapter(ListAdapter adapter) {
        flipAnimator.cancel();
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        onDataInvalidated();
        this.adapter = adapter;
        flipProgress = 0;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
            recycler.setViewTypeCount(adapter.getViewTypeCount());
            showPage(0);
        }
    }

    public void setOnFlipListener(OnFlipListener listener) {
        this.listener = listener;
    }

    /**
     * Animates from the shown position to page. A flip still running stops where it is first.
     */
    public void smoothFlipTo(int page) {
        if (adapter == null || page < 0 || page >= adapter.getCount()) {
            return;
        }
        flipAnimator.cancel();
        flipAnimator.setFloatValues(flipProgress, page);
        flipAnimator.start();
    }

    void onFlipFinished() {
        showPage(Math.round(flipProgress));
        flipProgress = currentPage;
        invalidate();
        if (listener != null && currentPage >= 0) {
            post(new FlipToPageRunnable(this, currentPage));
        }
    }

    void onDataChanged() {
        int page = Math.min(Math.max(currentPage, 0), adapter.getCount() - 1);
        onDataInvalidated();
        showPage(page);
    }

    void onDataInvalidated() {
        if (currentView != null) {
            post(new RemoveViewRunnable(this, currentView));
        }
        currentView = null;
        currentPage = -1;
    }

    /**
     * Binds page to a view and swaps it in. The swap is posted because it can happen while
     * drawing; posting every swap keeps the adds and removes in order.
     */
    private void showPage(int page) {
        if (adapter == null || page == currentPage || page < 0 || page >= adapter.getCount()) {
            return;
        }
        View old = currentView;
        currentView = adapter.getView(page, recycler.getScrapView(page, adapter.getItemViewType(page)), this);
        if (old != null) {
            recycler.addScrapView(old, currentPage, adapter.getItemViewType(currentPage));
            post(new RemoveViewRunnable(this, old));
        }
        post(new AddViewRunnable(this, currentView));
        currentPage = page;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int page = Math.round(flipProgress);
        showPage(page);
        // 1 while a page lies flat, 0 halfway between two pages.
        float fold = (float) Math.abs(Math.cos(Math.PI * (flipProgress - page)));
        int count = canvas.save();
        canvas.scale(1f, fold, getWidth() / 2f, getHeight() / 2f);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(count);
    }
}
