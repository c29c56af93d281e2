/*
 * Touch listener that returns true for every event, so the view it is set on consumes all touches
 * and they go no further.
 */
package com.fensaro.classroom.Test;

import android.view.MotionEvent;
import android.view.View;

class TouchConsumeListener implements View.OnTouchListener {
    final TestFragment fragment;

    TouchConsumeListener(TestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
