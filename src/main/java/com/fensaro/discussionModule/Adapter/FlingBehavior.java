/*
 * AppBarLayout behavior that adjusts nested flings using the direction of the latest nested
 * pre-scroll. onNestedPreScroll records whether the last scroll moved down. onNestedFling makes
 * the fling's sign agree with that direction. For RecyclerView targets flinging up, it also sets
 * consumed from the first attached child's adapter position, then hands off to the default
 * behavior.
 */
package com.fensaro.discussionModule.Adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class FlingBehavior extends AppBarLayout.Behavior
{
    /**
     * Starts false, so a fling that arrives before any pre-scroll with a positive velocity is
     * flipped: velocityY 800 becomes -800.
     */
    private boolean scrollingDown;

    public FlingBehavior()
    {
        super();
    }

    public FlingBehavior(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public boolean onNestedFling(final CoordinatorLayout parent,
                                 final AppBarLayout child,
                                 final View target,
                                 final float velocityX,
                                 float velocityY,
                                 boolean consumed)
    {

        // Flip the fling direction when it disagrees with the last scroll direction
        if (velocityY > 0 && !this.scrollingDown ||
                velocityY < 0 && this.scrollingDown)
        {
            velocityY = velocityY * -1;
        }
        // For an upward fling on a RecyclerView, consumed is replaced. It becomes true only when the
        // adapter position of the first child is above 3, whatever the caller passed.
        if (target instanceof RecyclerView && velocityY < 0)
        {
            final RecyclerView recyclerView = (RecyclerView) target;

            // For example, a first attached child at adapter position 5 gives consumed true, and
            // position 2 gives false.
            if (recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) > 3)
                consumed = true;
            else
                consumed = false;
        }

        return super.onNestedFling(parent, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onNestedPreScroll(final CoordinatorLayout coordinatorLayout,
                                  final AppBarLayout child,
                                  final View target,
                                  final int dx,
                                  final int dy,
                                  final int[] consumed)
    {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // A dy of 0 counts as not scrolling down. The flag is set after the default handling and
        // is read by the next fling.
        this.scrollingDown = dy > 0;
    }
}
