package com.garsano.breathesportapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;

/**
 * Vertical panel whose first child is the header and second child the content. A click on the
 * header animates the content between collapsedHeight and its full height.
 */
public class ExpandablePanel extends LinearLayout {
    View header;
    View content;
    Animation animation;
    boolean expanded = false;
    int expandedHeight;
    int collapsedHeight = 0;
    int duration = 300;
    ExpandStateCallback stateCallback = new ExpandablePanelListener(this);

    public ExpandablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        header = getChildAt(0);
        content = getChildAt(1);
        if (header == null || content == null) {
            throw new IllegalStateException("ExpandablePanel needs a header and a content child");
        }
        header.setOnClickListener(new ExpandToggleListener(this));
        // Starts collapsed.
        final ViewGroup.LayoutParams lp = content.getLayoutParams();
        lp.height = collapsedHeight;
        content.setLayoutParams(lp);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The content's full height, whatever height it is animated to at the moment.
        content.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        expandedHeight = content.getMeasuredHeight();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
