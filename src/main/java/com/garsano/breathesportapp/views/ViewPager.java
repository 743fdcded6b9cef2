/*
 * Keeps one ItemInfo per live page in items, sorted by position. populate creates and destroys
 * pages through the adapter's update calls, and onMeasure runs it with inLayout set. onLayout puts
 * each page at clientWidth times its offset, so page n is in view at scrollX = clientWidth * n. A
 * drag ends in setCurrentItemInternal and scrollToItem. smoothScrollTo then drives the Scroller
 * one frame at a time through settleRunnable until completeScroll runs endScrollRunnable. Every
 * scroll step goes through pageScrolled, which moves decor views, applies the PageTransformer and
 * reports progress.
 */
package com.garsano.breathesportapp.views;

import android.content.Context;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.support.v4.view.AbsSavedState;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Horizontal pager: lays the pages of a PagerAdapter side by side, one client width apart, and
 * settles on a page after a drag or a fling. Pages further than offscreenPageLimit from the
 * current one are destroyed.
 */
public class ViewPager extends ViewGroup {
    static final int[] LAYOUT_ATTRS = new int[] {android.R.attr.layout_gravity};

    /**
     * Reported through onPageScrollStateChanged, and only when the state actually changes.
     */
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    /**
     * Upper bound on any settle animation, whatever the distance or velocity.
     */
    private static final int MAX_SETTLE_DURATION = 600; // ms
    /**
     * Scaled by screen density in initViewPager. At density 2, a release counts as a fling only
     * above 800 px/s after more than 50 px of finger travel.
     */
    private static final int MIN_FLING_VELOCITY = 400; // dips per second
    private static final int MIN_DISTANCE_FOR_FLING = 25; // dips
    /**
     * Used to re-sort items after pages are added or repositioned.
     */
    private static final Comparator<ItemInfo> ITEM_COMPARATOR = new ItemIndexComparator();
    private static final Comparator<View> DRAWING_ORDER_COMPARATOR = new DecorViewComparator();

    PagerAdapter adapter;
    /**
     * Index of the selected page. setCurrentItemInternal clamps it to 0 through count - 1.
     */
    int currentItem;
    OnAdapterChangedListener adapterChangeListener;
    /**
     * Live pages only. populate keeps at most 2 * offscreenPageLimit + 1 of them.
     */
    private final ArrayList<ItemInfo> items = new ArrayList<ItemInfo>();
    /**
     * Scratch list, refilled at the start of each drawing pass in getChildDrawingOrder.
     */
    private final ArrayList<View> drawingOrderedChildren = new ArrayList<View>();
    /**
     * Runs once a settle completes, either posted to the next frame or at once, as completeScroll
     * chooses.
     */
    private final Runnable endScrollRunnable = new PopulateRunnable(this);
    /**
     * Posted once per animation frame while the pager is settling.
     */
    private final Runnable settleRunnable = new SettleRunnable(this);
    private PagerDataObserver observer;
    private OnPageChangeListener onPageChangeListener;
    private PageTransformer pageTransformer;
    private Scroller scroller;
    /**
     * Pages kept on each side of the current one; never below 1.
     */
    private int offscreenPageLimit = 1;
    private int scrollState = SCROLL_STATE_IDLE;
    /**
     * Position restored while no adapter was set; -1 means nothing is pending. setAdapter applies
     * it, together with the two fields below, and then clears them.
     */
    private int restoredCurItem = -1;
    private Parcelable restoredAdapterState;
    private ClassLoader restoredClassLoader;
    /**
     * True only while onMeasure runs populate, so addView and removeView use their in-layout
     * forms.
     */
    private boolean inLayout;
    /**
     * While true, setCurrentItemInternal leaves scrolling to the next onLayout. It is set again on
     * attach and on each new adapter.
     */
    private boolean firstLayout = true;
    /**
     * Scroll x at which decor views were last placed. pageScrolled shifts them by the difference
     * from the new scroll.
     */
    private int decorScrollX;

    private boolean isBeingDragged;
    /**
     * Set once a gesture turns vertical or is left to a scrollable child. Further moves are then
     * ignored until the next down.
     */
    private boolean isUnableToDrag;
    /**
     * Last x already turned into scroll. performDrag also carries the sub-pixel remainder here.
     */
    private float lastMotionX;
    private float initialMotionX;
    private float initialMotionY;
    private int touchSlop;
    private int minimumVelocity;
    private int maximumVelocity;
    /**
     * Minimum finger travel, in pixels, for a release to count as a fling.
     */
    private int flingDistance;
    private VelocityTracker velocityTracker;

    public ViewPager(Context context) {
        super(context);
        initViewPager();
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewPager();
    }

    private void initViewPager() {
        final Context context = getContext();
        // Drives every settle. The easing comes from the interpolator.
        scroller = new Scroller(context, new QuinticEaseOutInterpolator());
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        final float density = context.getResources().getDisplayMetrics().density;
        touchSlop = configuration.getScaledPagingTouchSlop();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
        minimumVelocity = (int) (MIN_FLING_VELOCITY * density);
        flingDistance = (int) (MIN_DISTANCE_FOR_FLING * density);
        // The delegate gets this pager so it can read its paging state.
        ViewCompat.setAccessibilityDelegate(this, new PagerAccessibilityDelegate(this));
    }

    /**
     * Before the swap, the old adapter's live pages are destroyed in one startUpdate/finishUpdate
     * batch and the scroll is reset to 0.
     */
    public void setAdapter(PagerAdapter adapter) {
        final PagerAdapter oldAdapter = this.adapter;
        if (oldAdapter != null) {
            oldAdapter.unregisterDataSetObserver(observer);
            oldAdapter.startUpdate(this);
            for (ItemInfo ii : items) {
                oldAdapter.destroyItem(this, ii.position, ii.object);
            }
            oldAdapter.finishUpdate(this);
            items.clear();
            currentItem = 0;
            scrollTo(0, 0);
        }
        this.adapter = adapter;
        if (adapter != null) {
            if (observer == null) {
                observer = new PagerDataObserver(this);
            }
            adapter.registerDataSetObserver(observer);
            firstLayout = true;
            // State saved by onRestoreInstanceState while no adapter was set is applied to the
            // first adapter that arrives.
            if (restoredCurItem >= 0) {
                adapter.restoreState(restoredAdapterState, restoredClassLoader);
                restoredAdapterState = null;
                restoredClassLoader = null;
                // always is true, so the restored page is applied even if it equals currentItem.
                setCurrentItemInternal(restoredCurItem, false, true, 0);
                restoredCurItem = -1;
            } else {
                requestLayout();
            }
        }
        // Fires only when the adapter object really changes.
        if (adapterChangeListener != null && oldAdapter != adapter) {
            adapterChangeListener.onAdapterChanged(oldAdapter, adapter);
        }
    }

    public void setCurrentItem(int item) {
        // Animates only once the pager has been laid out. Before that it jumps.
        setCurrentItemInternal(item, !firstLayout, false, 0);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        setCurrentItemInternal(item, smoothScroll, false, 0);
    }

    /**
     * always forces the move even to the current page. This lets a restore, a data change or a
     * touch release settle back onto it.
     */
    void setCurrentItemInternal(int item, boolean smoothScroll, boolean always, int velocity) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        // Compared before clamping. When no pages exist yet, the same item still goes on so
        // populate runs.
        if (!always && currentItem == item && !items.isEmpty()) {
            return;
        }
        // For example, with 5 pages a request for 9 becomes 4, and -2 becomes 0.
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        // Decided after clamping, so asking for 9 while already on page 4 reports no selection.
        final boolean dispatchSelected = currentItem != item;
        currentItem = item;
        // Builds the new window of pages before any scroll starts.
        populate();
        if (firstLayout) {
            // Not laid out yet: the first layout scrolls to the item.
            if (dispatchSelected && onPageChangeListener != null) {
                onPageChangeListener.onPageSelected(item);
            }
            requestLayout();
        } else {
            scrollToItem(item, smoothScroll, velocity, dispatchSelected);
        }
    }

    private void scrollToItem(int item, boolean smoothScroll, int velocity, boolean dispatchSelected) {
        // Pages are one client width apart. With width 1000, item 3 is at x 3000.
        final int destX = getClientWidth() * item;
        if (dispatchSelected && onPageChangeListener != null) {
            onPageChangeListener.onPageSelected(item);
        }
        if (smoothScroll) {
            smoothScrollTo(destX, velocity);
        } else {
            // Stops any running settle before jumping.
            completeScroll(false);
            scrollToX(destX);
        }
    }

    public void setOffscreenPageLimit(int limit) {
        // A limit below 1 is raised to 1. populate runs only when the value changes.
        limit = Math.max(1, limit);
        if (limit != offscreenPageLimit) {
            offscreenPageLimit = limit;
            populate();
        }
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        onPageChangeListener = listener;
    }

    /**
     * A transformer is called for every page as it scrolls; the pages are then drawn in position
     * order with decor views last.
     */
    public void setPageTransformer(PageTransformer transformer) {
        pageTransformer = transformer;
        // Custom drawing order is turned on only with a transformer, so getChildDrawingOrder runs
        // only then.
        setChildrenDrawingOrderEnabled(transformer != null);
    }

    /**
     * Overridden to stop drags toward the previous page.
     */
    protected boolean isLeftDisabled() {
        return false;
    }

    /**
     * Overridden to stop drags toward the next page.
     */
    protected boolean isRightDisabled() {
        return false;
    }

    /**
     * Backward means toward lower positions, which is the left side.
     */
    boolean isBackwardScrollDisabled() {
        return isLeftDisabled();
    }

    boolean isForwardScrollDisabled() {
        return isRightDisabled();
    }

    void setScrollState(int newState) {
        if (scrollState == newState) {
            return;
        }
        scrollState = newState;
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrollStateChanged(newState);
        }
    }

    /**
     * Rereads the positions of the live pages from the adapter after a data change.
     */
    void dataSetChanged() {
        // Repopulates if fewer pages are live than the window holds. With limit 1 and 10 pages, 3
        // are expected, so 2 live pages trigger a repopulate.
        final int count = adapter.getCount();
        boolean needPopulate = items.size() < Math.min(offscreenPageLimit * 2 + 1, count);
        int newCurrentItem = currentItem;
        adapter.startUpdate(this);
        // Walks backward so items.remove(i) skips no entry.
        for (int i = items.size() - 1; i >= 0; i--) {
            final ItemInfo ii = items.get(i);
            final int newPos = adapter.getItemPosition(ii.object);
            if (newPos == PagerAdapter.POSITION_UNCHANGED) {
                continue;
            }
            needPopulate = true;
            // A page the adapter has dropped is destroyed. If it was the current one, the current
            // index is clamped to the new count: page 5 with 3 pages left becomes page 2.
            if (newPos == PagerAdapter.POSITION_NONE) {
                items.remove(i);
                adapter.destroyItem(this, ii.position, ii.object);
                if (ii.position == currentItem) {
                    newCurrentItem = Math.max(0, Math.min(currentItem, count - 1));
                }
            } else {
                // The current page follows its object to its new position.
                if (ii.position == currentItem) {
                    newCurrentItem = newPos;
                }
                ii.position = newPos;
                // The offset tracks the position, so onLayout places the page at its new slot.
                ii.offset = newPos;
            }
        }
        adapter.finishUpdate(this);
        Collections.sort(items, ITEM_COMPARATOR);
        if (needPopulate) {
            // Jumps without animation, even when the index is unchanged, so the window and scroll
            // match the new positions.
            setCurrentItemInternal(newCurrentItem, false, true, 0);
            requestLayout();
        }
    }

    /**
     * Creates the pages within offscreenPageLimit of the current item and destroys the others.
     */
    void populate() {
        // Pages are made only once the pager is in a window, as its first layout comes.
        if (adapter == null || getWindowToken() == null) {
            return;
        }
        final int count = adapter.getCount();
        // Window of positions to keep. Current 4, limit 1 and 10 pages give 3 to 5; current 0
        // gives 0 to 1.
        final int start = Math.max(0, currentItem - offscreenPageLimit);
        final int end = Math.min(count - 1, currentItem + offscreenPageLimit);
        adapter.startUpdate(this);
        // Destroys pages outside the window first, walking backward so removals do not shift
        // unseen entries.
        for (int i = items.size() - 1; i >= 0; i--) {
            final ItemInfo ii = items.get(i);
            if (ii.position < start || ii.position > end) {
                items.remove(i);
                adapter.destroyItem(this, ii.position, ii.object);
            }
        }
        for (int pos = start; pos <= end; pos++) {
            // Only missing positions are instantiated. Pages already live keep their object.
            if (infoForPosition(pos) == null) {
                final ItemInfo ii = new ItemInfo();
                ii.position = pos;
                ii.offset = pos;
                // The adapter's width factor becomes the child's layout weight in onMeasure.
                ii.widthFactor = adapter.getPageWidth(pos);
                ii.object = adapter.instantiateItem(this, pos);
                items.add(ii);
            }
        }
        Collections.sort(items, ITEM_COMPARATOR);
        final ItemInfo current = infoForPosition(currentItem);
        // Told null when the current page is not live.
        adapter.setPrimaryItem(this, currentItem, current != null ? current.object : null);
        adapter.finishUpdate(this);

        // Refreshes each child's index, weight and position. Decor views and children matching no
        // item keep their old values.
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            final PagerLayoutParams lp = (PagerLayoutParams) child.getLayoutParams();
            lp.childIndex = i;
            final ItemInfo ii = lp.isDecor ? null : infoForChild(child);
            if (ii != null) {
                lp.weight = ii.widthFactor;
                lp.position = ii.position;
            }
        }
    }

    private ItemInfo infoForChild(View child) {
        for (ItemInfo ii : items) {
            // Matches by the adapter's isViewFromObject. This is a linear scan over the live
            // pages.
            if (adapter.isViewFromObject(child, ii.object)) {
                return ii;
            }
        }
        return null;
    }

    private ItemInfo infoForPosition(int position) {
        for (ItemInfo ii : items) {
            if (ii.position == position) {
                return ii;
            }
        }
        return null;
    }

    private int getClientWidth() {
        // The pager's width less its horizontal padding; it is the stride between pages.
        return getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Params of any other type are replaced by fresh defaults, and none of their values are
        // carried over.
        if (!checkLayoutParams(params)) {
            params = generateLayoutParams(params);
        }
        final PagerLayoutParams lp = (PagerLayoutParams) params;
        // The or keeps a decor flag that was already set, and adds it for any PagerDecorMarker
        // child.
        lp.isDecor |= child instanceof PagerDecorMarker;
        if (inLayout) {
            // Pages made while measuring are measured right after.
            addViewInLayout(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    @Override
    public void removeView(View view) {
        // Mirrors addView: a removal during onMeasure's populate does not request another layout.
        if (inLayout) {
            removeViewInLayout(view);
        } else {
            super.removeView(view);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the size the parent offers. Under an UNSPECIFIED spec the size falls back to 0.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        final int clientWidth = getClientWidth();
        final int clientHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

        // Pages created here are measured in the loop below.
        inLayout = true;
        populate();
        inLayout = false;

        final int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        final int heightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            final PagerLayoutParams lp = (PagerLayoutParams) child.getLayoutParams();
            if (lp.isDecor) {
                measureChild(child, widthSpec, heightSpec);
            } else {
                // A page is clientWidth times its weight wide and exactly the client height.
                // Weight 0.5 on a width of 1000 gives 500.
                child.measure(MeasureSpec.makeMeasureSpec((int) (clientWidth * lp.weight), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(clientHeight, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int clientWidth = getClientWidth();
        final int paddingLeft = getPaddingLeft();
        final int paddingTop = getPaddingTop();
        // The padded area in this view's own coordinates. Decor views are placed by gravity inside
        // it.
        final Rect container = new Rect(paddingLeft, paddingTop, r - l - getPaddingRight(), b - t - getPaddingBottom());
        final Rect out = new Rect();
        // Decor positions are computed for the current scroll, so pageScrolled shifts them only by
        // later changes.
        decorScrollX = getScrollX();
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            final PagerLayoutParams lp = (PagerLayoutParams) child.getLayoutParams();
            if (lp.isDecor) {
                // Decor views keep their place on screen, so they move with the scroll.
                Gravity.apply(lp.gravity, child.getMeasuredWidth(), child.getMeasuredHeight(), container, out);
                child.layout(out.left + decorScrollX, out.top, out.right + decorScrollX, out.bottom);
            } else {
                final ItemInfo ii = infoForChild(child);
                if (ii != null) {
                    // Left padding 10, width 1000 and offset 2 give a left edge of 2010.
                    final int left = paddingLeft + (int) (clientWidth * ii.offset);
                    child.layout(left, paddingTop, left + child.getMeasuredWidth(), paddingTop + child.getMeasuredHeight());
                }
            }
        }
        // The first layout, or a resize while at rest, puts the current page in view.
        if (firstLayout || (scroller.isFinished() && !isBeingDragged && getScrollX() != clientWidth * currentItem)) {
            scrollToItem(currentItem, false, 0, false);
        }
        // Cleared after the first pass, so later setCurrentItem calls scroll straight away.
        firstLayout = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A reattached pager is treated as not yet laid out, so its next layout scrolls to the
        // current page again.
        firstLayout = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops pending frame callbacks and stops the scroller, so no settle step runs on a
        // detached view.
        removeCallbacks(endScrollRunnable);
        removeCallbacks(settleRunnable);
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        super.onDetachedFromWindow();
    }

    private void scrollToX(int x) {
        // Every scroll goes through here, so decor views, the transformer and the listener see
        // each step.
        scrollTo(x, getScrollY());
        pageScrolled(x);
    }

    /**
     * Reports the page at the left edge and how far the next one has come in.
     */
    private void pageScrolled(int xpos) {
        final int width = getClientWidth();
        if (width <= 0) {
            return;
        }
        // Width 1000 and xpos 2350 give position 2 and offsetPixels 350, reported as 0.35.
        final int position = xpos / width;
        final int offsetPixels = xpos - position * width;
        // Moves decor views by as much as the content moved, so they stay in place on screen.
        final int decorDx = xpos - decorScrollX;
        decorScrollX = xpos;
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            final PagerLayoutParams lp = (PagerLayoutParams) child.getLayoutParams();
            if (lp.isDecor) {
                child.offsetLeftAndRight(decorDx);
            } else if (pageTransformer != null) {
                // Passes 0 for the page in view, -1 for the one to its left and 1 for the one to
                // its right. With padding 10, a child left at 2010 and xpos 2000 give 0.
                pageTransformer.transformPage(child, (float) (child.getLeft() - getPaddingLeft() - xpos) / width);
            }
        }
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrolled(position, (float) offsetPixels / width, offsetPixels);
        }
    }

    private void smoothScrollTo(int x, int velocity) {
        final int sx = getScrollX();
        final int dx = x - sx;
        // Already at the target: no animation, the window is rebuilt and the state goes idle.
        if (dx == 0) {
            completeScroll(false);
            populate();
            setScrollState(SCROLL_STATE_IDLE);
            return;
        }
        setScrollState(SCROLL_STATE_SETTLING);
        velocity = Math.abs(velocity);
        int duration;
        if (velocity > 0) {
            // With velocity, the duration is four times the travel time. 1000 px at 2000 px/s
            // gives 2000 ms, which is then capped at 600.
            duration = 4 * Math.round(1000 * Math.abs((float) dx / velocity));
        } else {
            // Without velocity, the duration is 100 ms plus 100 ms per page width. Half a page
            // gives 150 ms.
            duration = (int) ((Math.abs((float) dx) / Math.max(1, getClientWidth()) + 1) * 100);
        }
        scroller.startScroll(sx, 0, dx, 0, Math.min(duration, MAX_SETTLE_DURATION));
        // Removing first keeps a single frame callback pending.
        removeCallbacks(settleRunnable);
        ViewCompat.postOnAnimation(this, settleRunnable);
    }

    /**
     * One animation frame of a settle. It moves to the scroller's position and runs again until
     * the scroller is done.
     */
    void settleStep() {
        // Any change of state, such as a new drag, ends the chain of frames.
        if (scrollState != SCROLL_STATE_SETTLING) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            if (getScrollX() != scroller.getCurrX()) {
                scrollToX(scroller.getCurrX());
            }
            if (!scroller.isFinished()) {
                ViewCompat.postOnAnimation(this, settleRunnable);
                return;
            }
        }
        // Posts the end-of-scroll work instead of running it inside the frame callback.
        completeScroll(true);
    }

    private void completeScroll(boolean postEvents) {
        // Does nothing unless a settle is in progress.
        if (scrollState != SCROLL_STATE_SETTLING) {
            return;
        }
        scroller.abortAnimation();
        // Jumps to where the scroller stopped so the final position is reported.
        if (getScrollX() != scroller.getCurrX()) {
            scrollToX(scroller.getCurrX());
        }
        if (postEvents) {
            ViewCompat.postOnAnimation(this, endScrollRunnable);
        } else {
            endScrollRunnable.run();
        }
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (adapter == null) {
            return false;
        }
        // Negative direction is backward. With 5 pages and width 1000, forward scrolling is
        // possible while scrollX is below 4000.
        return direction < 0 ? getScrollX() > 0 : getScrollX() < getClientWidth() * (adapter.getCount() - 1);
    }

    /**
     * True when v or a child of it under (x, y) can itself scroll by dx, so the drag is left to
     * it.
     */
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // Checks children from the topmost down, moving (x, y) into each child's scrolled
        // coordinates. checkV is false for the pager itself, so only its children count.
        if (v instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) v;
            final int px = x + v.getScrollX();
            final int py = y + v.getScrollY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                final View child = group.getChildAt(i);
                if (px >= child.getLeft() && px < child.getRight() && py >= child.getTop() && py < child.getBottom()
                        && canScroll(child, true, dx, px - child.getLeft(), py - child.getTop())) {
                    return true;
                }
            }
        }
        // A finger moving right, dx > 0, needs content that can scroll toward the left, hence -dx.
        return checkV && v.canScrollHorizontally(-dx);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The mask removes the pointer index, so secondary-pointer events compare by type.
        final int action = ev.getAction() & MotionEvent.ACTION_MASK;
        // Every gesture ends here, so the next one starts clear.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            resetTouch();
            return false;
        }
        // Once a gesture is decided, moves skip all tests until the next down.
        if (action != MotionEvent.ACTION_DOWN && (isBeingDragged || isUnableToDrag)) {
            return isBeingDragged;
        }
        // Tracks velocity from the first event of the gesture, so a fling on release uses the full
        // history.
        trackVelocity(ev);
        if (action == MotionEvent.ACTION_DOWN) {
            lastMotionX = initialMotionX = ev.getX();
            initialMotionY = ev.getY();
            isUnableToDrag = false;
            if (scrollState == SCROLL_STATE_SETTLING) {
                // A touch catches a settling page.
                scroller.abortAnimation();
                startDrag();
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            final float x = ev.getX();
            final float dx = x - lastMotionX;
            final float xDiff = Math.abs(x - initialMotionX);
            final float yDiff = Math.abs(ev.getY() - initialMotionY);
            // A scrollable child under the finger gets the move, and the pager gives up for the
            // rest of the gesture.
            if (dx != 0 && canScroll(this, false, (int) dx, (int) x, (int) ev.getY())) {
                lastMotionX = x;
                isUnableToDrag = true;
                return false;
            }
            // A drag needs horizontal travel past the slop and more than twice the vertical
            // travel. With slop 16, x travel 30 and y travel 14 pass, since 15 > 14.
            if (adapter != null && xDiff > touchSlop && xDiff * 0.5f > yDiff) {
                startDrag();
                // Starts from the slop boundary so the page moves only by the excess. From 100 to
                // 130 with slop 16, lastMotionX is 116 and the page moves 14.
                lastMotionX = x > initialMotionX ? initialMotionX + touchSlop : initialMotionX - touchSlop;
                performDrag(x);
            } else if (yDiff > touchSlop) {
                isUnableToDrag = true;
            }
        }
        return isBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Consumes nothing while there are no pages.
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        trackVelocity(ev);
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                scroller.abortAnimation();
                lastMotionX = initialMotionX = ev.getX();
                initialMotionY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isBeingDragged) {
                    final float xDiff = Math.abs(ev.getX() - initialMotionX);
                    // Looser than in onInterceptTouchEvent: here horizontal travel only has to
                    // exceed the vertical.
                    if (xDiff > touchSlop && xDiff > Math.abs(ev.getY() - initialMotionY)) {
                        startDrag();
                        lastMotionX = ev.getX() > initialMotionX ? initialMotionX + touchSlop : initialMotionX - touchSlop;
                    }
                }
                if (isBeingDragged) {
                    performDrag(ev.getX());
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isBeingDragged) {
                    // Pixels per second, capped at the system maximum.
                    velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                    final int velocity = (int) velocityTracker.getXVelocity();
                    // Scroll measured in pages. Position 2.3 means 30% of the way from page 2 to
                    // page 3.
                    final float pos = (float) getScrollX() / Math.max(1, getClientWidth());
                    final int page = (int) pos;
                    int target;
                    if (Math.abs(ev.getX() - initialMotionX) > flingDistance && Math.abs(velocity) > minimumVelocity) {
                        // A rightward fling, velocity > 0, goes to the page on the left, and a
                        // leftward one to the page on the right. From 2.3 a leftward fling lands
                        // on 3.
                        target = velocity > 0 ? page : page + 1;
                    } else {
                        // Either direction needs 60% of a page to move on. With current 2, 2.65
                        // goes to 3 but 2.55 stays. Moving backward, 1.3 goes to 1 but 1.7 stays
                        // on 2.
                        target = page + (int) (pos - page + (page >= currentItem ? 0.4f : 0.6f));
                    }
                    // A target on a disabled side falls back to the current page.
                    if ((target < currentItem && isBackwardScrollDisabled())
                            || (target > currentItem && isForwardScrollDisabled())) {
                        target = currentItem;
                    }
                    // always is true, so a release that stays on the same page still settles back.
                    setCurrentItemInternal(target, true, true, velocity);
                }
                resetTouch();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (isBeingDragged) {
                    // A cancelled drag animates back to the current page.
                    scrollToItem(currentItem, true, 0, false);
                }
                resetTouch();
                break;
            default:
        }
        // Every event is consumed once there are pages.
        return true;
    }

    private void startDrag() {
        isBeingDragged = true;
        if (getParent() != null) {
            // Keeps ancestors from taking over the gesture once the drag has started.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        setScrollState(SCROLL_STATE_DRAGGING);
    }

    /**
     * Follows the finger, no further than the pages beside the current one and never toward a
     * disabled side.
     */
    private void performDrag(float x) {
        final int width = getClientWidth();
        // Scroll limits: the neighbouring pages, or the current page on a disabled side. Current 2
        // of 5 at width 1000 allows 1000 to 3000, or 2000 to 3000 with backward disabled.
        final float left = width * (isBackwardScrollDisabled() ? currentItem : Math.max(0, currentItem - 1));
        final float right = width * (isForwardScrollDisabled() ? currentItem : Math.min(adapter.getCount() - 1, currentItem + 1));
        // A finger moving left raises scrollX, which brings the next page in.
        float scrollX = getScrollX() + lastMotionX - x;
        scrollX = Math.max(left, Math.min(right, scrollX));
        // The fraction lost to the int scroll position is kept for the next move.
        lastMotionX = x + scrollX - (int) scrollX;
        scrollToX((int) scrollX);
    }

    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private void resetTouch() {
        // Clears both flags and returns the tracker, so every gesture starts a new one.
        isBeingDragged = false;
        isUnableToDrag = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // Sorts once per drawing pass, at the first index. Later calls read the cached order.
        if (i == 0) {
            drawingOrderedChildren.clear();
            for (int c = 0; c < childCount; c++) {
                drawingOrderedChildren.add(getChildAt(c));
            }
            Collections.sort(drawingOrderedChildren, DRAWING_ORDER_COMPARATOR);
        }
        // Maps the sorted entry back to the child's real index.
        return indexOfChild(drawingOrderedChildren.get(i));
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new PagerLayoutParams();
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Ignores p. Only defaults are made.
        return generateDefaultLayoutParams();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // The superclass check also rejects null.
        return p instanceof PagerLayoutParams && super.checkLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Params inflated from XML attributes.
        return new PagerLayoutParams(getContext(), attrs);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Saves the current page and, when an adapter is set, the adapter's own state.
        final SavedState ss = new SavedState(super.onSaveInstanceState());
        ss.position = currentItem;
        if (adapter != null) {
            ss.adapterState = adapter.saveState();
        }
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        final SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // Without an adapter, the state waits in the restored fields until setAdapter.
        if (adapter != null) {
            adapter.restoreState(ss.adapterState, ss.loader);
            setCurrentItemInternal(ss.position, false, true, 0);
        } else {
            restoredCurItem = ss.position;
            restoredAdapterState = ss.adapterState;
            restoredClassLoader = ss.loader;
        }
    }

    /**
     * The current page and the adapter's own state.
     */
    public static class SavedState extends AbsSavedState {
        /**
         * Parcels are read back through the SavedState(Parcel, ClassLoader) constructor.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = ParcelableCompat.newCreator(new SavedStateCreator());

        int position;
        Parcelable adapterState;
        ClassLoader loader;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
            // Falls back to this class's loader when none is given, so adapterState can still be
            // read.
            if (loader == null) {
                loader = getClass().getClassLoader();
            }
            // Read in the same order writeToParcel writes: position first, then adapter state.
            position = in.readInt();
            adapterState = in.readParcelable(loader);
            this.loader = loader;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // The loader is not written. The reading side supplies it.
            out.writeInt(position);
            out.writeParcelable(adapterState, flags);
        }
    }
}
