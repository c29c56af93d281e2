/*
 * Clips every draw to a circle centred in the view, with a radius of half its shorter side, then
 * lets NetworkImageView draw its picture inside that clip; the path is reused from one draw to the
 * next.
 */
package com.fensaro.common.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

/**
 * A Volley NetworkImageView (picture loaded from its URL through an ImageLoader) drawn as a
 * circle: the leaderboards' profile pictures.
 */
public class CircleImageView extends NetworkImageView {

    private final Path clip = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A 100x60 view gets its centre at 50,30 and a radius of 30, so the circle touches the top
        // and bottom edges and leaves the sides empty.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        clip.reset();
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        canvas.save();
        // The save before the clip and the restore after drawing keep the clip from reaching
        // anything drawn later on this canvas.
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
