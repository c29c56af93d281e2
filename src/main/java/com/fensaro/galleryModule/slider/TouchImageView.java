/*
 * Every touch is fed to a ScaleGestureDetector whose onScale multiplies the running zoom by each
 * step's factor, clamps it to 1..maxZoom and applies it as the view's own X and Y scale.
 */
package com.fensaro.galleryModule.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that pinching zooms (1x to 4x unless setMaxZoom says otherwise); resetZoom shows it whole again.
 */
public class TouchImageView extends AppCompatImageView {

    private float zoom = 1f;
    private float maxZoom = 4f;
    private final ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Example: a zoom of 3.5 and a step factor of 1.5 give 5.25, which is clamped to
                // the default maxZoom of 4; shrinking never goes below 1.
                zoom = Math.max(1f, Math.min(maxZoom, zoom * detector.getScaleFactor()));
                setScaleX(zoom);
                setScaleY(zoom);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // super still runs so that a click listener set on this view fires; returning true keeps
        // the rest of each gesture coming to this view.
        super.onTouchEvent(event);
        return true;
    }

    public void resetZoom() {
        zoom = 1f;
        setScaleX(1f);
        setScaleY(1f);
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }
}
