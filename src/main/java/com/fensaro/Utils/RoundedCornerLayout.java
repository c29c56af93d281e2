/*
 * Clips this frame and everything drawn in it to a rounded rectangle of its full size with an 8 dp
 * corner radius.
 */
package com.fensaro.Utils;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * A frame whose background and children are clipped to rounded corners.
 */
public class RoundedCornerLayout extends FrameLayout {

    private static final float CORNER_RADIUS_DP = 8f;

    public RoundedCornerLayout(Context context) {
        super(context);
        init();
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The radius is converted to pixels once, at construction: 8 dp at density 3 is 24 px.
        final float radius = CORNER_RADIUS_DP * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Reads the current size each time the outline is requested, so the rounding
                // follows resizes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
