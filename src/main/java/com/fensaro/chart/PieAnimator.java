/*
 * Drives the pie animation: each run advances every segment of the view by one step, reposts
 * itself after 10 ms while any segment is still short of its target, and redraws the view every
 * time.
 */
package com.fensaro.chart;

import java.util.Iterator;

class PieAnimator implements Runnable {
    final PieView view;

    PieAnimator(PieView view) {
        this.view = view;
    }

    @Override
    public void run() {
        boolean shouldAnimate = false;

        for (Iterator iterator = this.view.segments.iterator(); iterator.hasNext(); ) {
            PieSegment segment = (PieSegment) iterator.next();
            segment.animateStep();
            if (!segment.isAtTarget()) {
                shouldAnimate = true;
            }
        }
        if (shouldAnimate) {
            this.view.postDelayed(this, 10L);
        }
        this.view.invalidate();
    }
}
