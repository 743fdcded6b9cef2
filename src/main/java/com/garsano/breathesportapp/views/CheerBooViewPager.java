/*
 * Hosts a cheer/boo swipe control for one reactable item and starts on the middle page, so the
 * user can swipe either way. configure stores the item and passes it, along with the screen and
 * analytics context, to a CheerBooPageListener. trackReaction reports a cheer or boo to the app's
 * analytics object and to Localytics, then restyles the count labels and icons in the given
 * OptionViewHolder. Each touch decision reads the item's hasLiked and hasDisliked flags to block
 * the swipe direction of a reaction already made. The pager sizes itself to its tallest page and
 * stops its parent from taking gestures it has claimed.
 */
package com.garsano.breathesportapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.BaseActionBarActivity;
import com.e.a.ak;
import com.localytics.android.Localytics;

import java.util.HashMap;
import java.util.Map;

public class CheerBooViewPager extends ViewPager {
    /**
     * Item whose liked and disliked state gates swiping; it is null until configure runs, and
     * while it is null neither direction is blocked.
     */
    com.garsano.breathesportapp.backend.dao.Likeable reactableItem;

    public CheerBooViewPager(Context context) {
        super(context);
    }

    public CheerBooViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void configure(final BaseActionBarActivity activity,
                          final com.garsano.breathesportapp.backend.dao.Likeable reactableItem,
                          final OptionViewHolder holder,
                          final boolean isLiveEvent,
                          final boolean isTalkingPoint,
                          final String screenName,
                          final String reactionContext,
                          final String category) {

        this.reactableItem = reactableItem;

        // Keeps up to three pages on each side of the current one alive, and index 1 starts the
        // user on a middle page with page 0 to its left.
        setOffscreenPageLimit(3);
        setCurrentItem(1);

        setOnPageChangeListener(new CheerBooPageListener(
                this,
                reactableItem,
                holder,
                isLiveEvent,
                isTalkingPoint,
                screenName,
                reactionContext,
                category,
                activity
        ));

    }

    /**
     * True once the item is liked; canScroll then refuses drags toward page 0.
     */
    @Override
    protected boolean isLeftDisabled() {
        System.out.println("CheerBooViewPager isLeftDisabled " + (reactableItem != null && reactableItem.hasLiked()));
        return reactableItem != null && reactableItem.hasLiked();
    }

    /**
     * True once the item is disliked; canScroll then refuses drags toward higher pages.
     */
    @Override
    protected boolean isRightDisabled() {
        System.out.println("CheerBooViewPager isRightDisabled " + (reactableItem != null && reactableItem.hasDisliked()));
        return reactableItem != null && reactableItem.hasDisliked();
    }

    /**
     * Once the pager claims a gesture, it tells its parent to stop intercepting for the rest of
     * that gesture, so an enclosing vertical scroller cannot take over a horizontal swipe part-way
     * through. Needs the view to be attached so getParent is non-null.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = super.onInterceptTouchEvent(ev);
        if (intercept) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return intercept;
    }

    /**
     * The same rule applies during the pager's own touch handling: every event it consumes repeats
     * the request to the parent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean touch = super.onTouchEvent(ev);
        if (touch) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return touch;
    }

    /**
     * Reports one reaction and refreshes the holder's counters. The analytics wording depends on
     * the branch taken: posts are checked first, then live-event comments, then live-event talking
     * points, and anything else is a comment filed under "Post". For example, a boo on a
     * live-event talking point logs "User booed a Talking Point" under LiveEvent. category must be
     * non-null, and every value in the Localytics map must be non-null, because the log loop calls
     * toString on each one.
     */
    void trackReaction(boolean isCheer,
                               com.garsano.breathesportapp.backend.dao.Likeable reactableItem,
                               OptionViewHolder holder,
                               boolean isLiveEvent,
                               boolean isTalkingPoint,
                               String screenName,
                               String reactionContext,
                               String category) {

        if (reactableItem.isPost()) {
            GarsaNoApplication.getInstance().analytics.a("User " + (isCheer ? "cheered" : "booed") + " post",
                    new ak().a("category", "Post")
                            .a("label", reactableItem.getMyId()));
        } else if (isLiveEvent && !isTalkingPoint) {
            GarsaNoApplication.getInstance().analytics.a("User " + (isCheer ? "cheered" : "booed") + " comment",
                    new ak().a("category", "LiveEvent")
                            .a("label", reactableItem.getMyId()));
        } else if (isLiveEvent && isTalkingPoint) {
            GarsaNoApplication.getInstance().analytics.a("User " + (isCheer ? "cheered" : "booed") + " a Talking Point",
                    new ak().a("category", "LiveEvent")
                            .a("label", reactableItem.getMyId()));
        } else {
            GarsaNoApplication.getInstance().analytics.a("User " + (isCheer ? "cheered" : "booed") + " comment",
                    new ak().a("category", "Post")
                            .a("label", reactableItem.getMyId()));
        }

        // A talking point on a live event always reports the context "talking point", whatever the
        // caller passed.
        reactionContext = (isLiveEvent && isTalkingPoint ? "talking point" : reactionContext);

        Map<String, String> event = new HashMap<>();
        event.put("ReactionType", (isCheer ? "cheer" : "boo"));
        event.put("ReactionContext", reactionContext);
        event.put("ScreenName", screenName);
        event.put("Id", reactableItem.getMyId());
        event.put("Category", category.toLowerCase());

        // The Localytics event name comes from the reaction string resource, and the map above
        // becomes its attributes.
        String type = getContext().getResources().getString(R.string.reaction);
        Log.i("CheerBooViewPager", "track : " + type.toString());

        for (Map.Entry<String, String> values : event.entrySet()) {
            String key = values.getKey();
            String value = values.getValue();

            Log.i("CheerBooViewPager", "key : " + key.toString());

            Log.i("CheerBooViewPager", "value : " + value.toString());
        }

        Localytics.tagEvent(type, event);

        // The labels show the counts the item holds when this runs; nothing here changes those
        // counts.
        TextView carouselText = holder.getShareLabel();
        if (carouselText != null) {
            carouselText.setText(String.valueOf(reactableItem.getLikesCount()));
        }

        TextView carouselTextRight = holder.getCountLabel();
        if (carouselTextRight != null) {
            carouselTextRight.setText(String.valueOf(reactableItem.getDislikesCount()));
        }

        // A cheer turns the left icon and count green and greys the right pair; a boo turns the
        // right pair red and greys the left pair.
        ImageView carouselIcon = holder.getShareIcon();
        ImageView carouselIconRight = holder.getArrowIcon();
        if (isCheer) {
            if (carouselIcon != null) {
                carouselIcon.setImageResource(R.drawable.post_cheer_icon_small_green_xxhdpi);
                carouselText.setTextColor(getContext().getResources().getColor(R.color.green_garsano));
            }

            if (carouselIconRight != null) {
                carouselIconRight.setImageResource(R.drawable.boo_cheer_icon_small_xxhdpi);
                carouselTextRight.setTextColor(getContext().getResources().getColor(R.color.grey));
            }
        } else {
            if (carouselIconRight != null) {
                carouselIconRight.setImageResource(R.drawable.post_boo_icon_small_red_xxdhpi);
                carouselTextRight.setTextColor(getContext().getResources().getColor(R.color.red_error));
            }
            if (carouselIcon != null) {
                carouselIcon.setImageResource(R.drawable.post_cheer_icon_small_xxhdpi);
                carouselText.setTextColor(getContext().getResources().getColor(R.color.grey));
            }
        }

        System.out.println("CheerBooViewPager " + (isCheer ? "cheered" : "booed ") + reactableItem + "  booed " + reactableItem.hasDisliked() + " " + reactableItem.getDislikesCount() + "  liked " + reactableItem.hasLiked() + "   " + reactableItem.getLikesCount());
        if (carouselText != null) {
            System.out.println("CheerBooViewPager " + (isCheer ? "cheered" : "booed ") + reactableItem + "  settecheered " + carouselText.getText());
        }
        if (carouselTextRight != null) {
            System.out.println("CheerBooViewPager " + (isCheer ? "cheered" : "booed ") + reactableItem + "  settecheered " + carouselTextRight.getText());
        }
    }

    /**
     * scrollToCenter and resetToCenter both animate back to index 1, the page the pager starts on.
     */
    final void scrollToCenter() {
        setCurrentItem(1, true);
    }

    final void resetToCenter() {
        setCurrentItem(1, true);
    }

    /**
     * Wraps the pager to the tallest page. A first pass sizes the pager, each child is then
     * measured with unbounded height, and a final pass fixes the pager's height to the largest
     * result. Pages of 120, 80 and 95 px give an exact height of 120; with no children the height
     * is 0. Only pages currently attached are counted.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > maxHeight) maxHeight = h;
        }

        int height = maxHeight;
        int heightMeasureSpec2 = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec2);
    }

    /**
     * Returning true reports that the content under the finger can scroll by dx, which under
     * ViewPager's canScroll contract keeps the pager from dragging. A positive dx is a rightward
     * drag toward the lower-index page, blocked once the item is liked; a negative dx is blocked
     * once it is disliked. In all other cases the base class decides.
     */
    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (isLeftDisabled() && dx > 0) { // Dont let it slide left
            System.out.println("CheerBooViewPager cantscrollLeft");
            return true;
        }

        if (isRightDisabled() && dx < 0) { // Dont let it slide right
            System.out.println("CheerBooViewPager cantscrollRight");
            return true;
        }

        System.out.println("CheerBooViewPager canscroll");
        return super.canScroll(v, checkV, dx, x, y);
    }

}
