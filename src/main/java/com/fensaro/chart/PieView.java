/*
 * setDate works out each segment's final start and end angles. It then swaps in new segments, each
 * built from one of those with -90 and -90, and posts PieAnimator to run 10 ms later. onDraw draws
 * whatever angles the segments hold at that moment.
 */
package com.fensaro.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A pie of PieSegments, each drawn in its state colour. setDate lays the segments end to end from the top and
 * animates them open (PieAnimator steps them toward their angles).
 */
public class PieView extends View {
    List<PieSegment> segments = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public PieView(Context context) {
        super(context);
    }

    public PieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDate(ArrayList<PieSegment> data) {
        // Angles are in degrees clockwise from three o'clock, so -90 is the top. For example,
        // sweeps of 90 and 180 give -90 to 0 and 0 to 180.
        float start = -90;
        for (PieSegment segment : data) {
            segment.setAngles(start, start + segment.getSweepAngle());
            start += segment.getSweepAngle();
        }
        List<PieSegment> animated = new ArrayList<>();
        for (PieSegment segment : data) {
            animated.add(new PieSegment(-90, -90, segment));
        }
        segments = animated;
        postDelayed(new PieAnimator(this), 10L);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The pie is a square sized by the smaller padded side and anchored at the top-left
        // padding. For example, a 300x200 view with no padding gives a 200x200 pie on the left.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        bounds.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + size, getPaddingTop() + size);
        for (PieSegment segment : segments) {
            paint.setColor(segment.getState());
            canvas.drawArc(bounds, segment.getStartAngle(), segment.getEndAngle() - segment.getStartAngle(), true, paint);
        }
    }
}
