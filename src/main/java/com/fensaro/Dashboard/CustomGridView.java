/*
 * A GridView that, when expanded, measures itself tall enough to show every row so it can sit
 * inside a scrolling list, and that takes only touches landing on an item. The expanded flag must
 * be set before layout for onMeasure to use it; DashboardAdapter sets it on each bind.
 */
package com.fensaro.Dashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.GridView;

public class CustomGridView extends GridView {

    boolean expanded = false;

    public CustomGridView(Context context) {
        super(context);
    }

    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

            // pointToPosition returns -1 for points that hit no item, such as the gaps or the
            // empty space below the last row; returning false lets the parent handle that touch.
            if (pointToPosition((int) ev.getX(), (int) ev.getY()) == -1) {
                return false;
            }

            return super.dispatchTouchEvent(ev);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isExpanded()) {
            // Calculate entire height by providing a very large height hint.
            // But do not use the highest 2 bits of this integer; those are
            // reserved for the MeasureSpec mode.
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 7,
                    MeasureSpec.AT_MOST);
            // The hint works out to 16,777,215 pixels, and AT_MOST lets the grid take as much of
            // that height as its rows need.
            super.onMeasure(widthMeasureSpec, expandSpec);

            ViewGroup.LayoutParams params = getLayoutParams();
            // Storing the measured full height in the layout params keeps later layout passes at
            // that height; the view needs layout params, which it has once it is inflated into a
            // parent.
            params.height = getMeasuredHeight();
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // Asks ancestors not to intercept the rest of this gesture, so a scrolling parent does not
        // take over touches the grid is handling.
        this.requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(ev);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
