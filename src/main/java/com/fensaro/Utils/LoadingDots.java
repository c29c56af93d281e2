/*
 * Draws three grey oval dots in a row and moves them with a single repeating ValueAnimator that
 * counts from 0 to 600 over 600 ms, so each frame's value is the time into the loop. init builds
 * the dots and works out, for each dot, the loop times when its jump starts, peaks and ends. The
 * animator exists only while the view is attached to a window.
 */
package com.fensaro.Utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Three dots that jump one after the other, shown while another member is typing. One animator
 * runs the whole loop; DotsAnimationListener moves each dot by its own start, peak and end.
 */
public class LoadingDots extends LinearLayout {

    /**
     * Times are milliseconds within one loop; a jump (400) is shorter than the loop (600), and the
     * other 200 is spread as the offset between dots.
     */
    private static final int DOTS_COUNT = 3;
    private static final int DOT_SIZE_DP = 8;
    private static final int DOT_SPACE_DP = 4;
    private static final int LOOP_DURATION = 600;
    private static final int JUMP_DURATION = 400;

    List<View> dotViews;
    int startDelay;
    int[] jumpStarts;
    int[] jumpPeaks;
    int[] jumpEnds;
    int jumpHalfDuration;
    float jumpHeight;
    private ValueAnimator animator;

    public LoadingDots(Context context) {
        super(context);
        init();
    }

    public LoadingDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.BOTTOM);
        float density = getResources().getDisplayMetrics().density;
        int dotSize = Math.round(DOT_SIZE_DP * density);
        int space = Math.round(DOT_SPACE_DP * density);
        jumpHeight = dotSize;
        // Top padding equal to jumpHeight leaves room above the dots for a rise of one dot size;
        // at density 2 both are 16 px.
        setPadding(0, dotSize, 0, 0);

        dotViews = new ArrayList<>();
        for (int i = 0; i < DOTS_COUNT; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(Color.GRAY);
            dot.setBackground(shape);
            LayoutParams params = new LayoutParams(dotSize, dotSize);
            params.setMargins(space, 0, space, 0);
            addView(dot, params);
            dotViews.add(dot);
        }

        startDelay = 0;
        jumpHalfDuration = JUMP_DURATION / 2;
        // (600 - 400) / 2 = 100 gives starts 0, 100, 200, peaks 200, 300, 400 and ends 400, 500,
        // 600, so the last jump ends exactly at the loop end; DOTS_COUNT must stay above 1 for
        // this division.
        int stagger = (LOOP_DURATION - JUMP_DURATION) / (DOTS_COUNT - 1);
        jumpStarts = new int[DOTS_COUNT];
        jumpPeaks = new int[DOTS_COUNT];
        jumpEnds = new int[DOTS_COUNT];
        for (int i = 0; i < DOTS_COUNT; i++) {
            jumpStarts[i] = startDelay + i * stagger;
            jumpPeaks[i] = jumpStarts[i] + jumpHalfDuration;
            jumpEnds[i] = jumpPeaks[i] + jumpHalfDuration;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new animator and listener are made on each attach, so a view that is detached and
        // attached again starts its loop from zero.
        animator = ValueAnimator.ofInt(0, LOOP_DURATION);
        animator.addUpdateListener(new DotsAnimationListener(this));
        animator.setDuration(LOOP_DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            // The animator repeats forever, so it must be stopped here when the view leaves the
            // window.
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
