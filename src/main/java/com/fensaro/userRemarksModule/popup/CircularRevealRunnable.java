/*
 * Plays a circular reveal on a popup's content, starting at the anchor's center. The center is the
 * anchor's center offset from the content's top-left corner. The final radius reaches the
 * content's farthest corner, so the whole content is uncovered. It runs after being posted to the
 * content view, once screen positions are known.
 */
package com.fensaro.userRemarksModule.popup;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

class CircularRevealRunnable implements Runnable {
    final View anchor;
    final View contentView;
    final SuggestedUsersPopup popup;

    CircularRevealRunnable(SuggestedUsersPopup suggestedUsersPopup, View contentView, View anchor) {
        this.popup = suggestedUsersPopup;
        this.contentView = contentView;
        this.anchor = anchor;
    }

    @Override
    public void run() {
        int[] contentLocation = new int[2];
        int[] anchorLocation = new int[2];
        this.contentView.getLocationOnScreen(contentLocation);
        this.anchor.getLocationOnScreen(anchorLocation);
        // Example: content at (0,100), anchor at (200,120) sized 40x20 gives center x = 200+20 =
        // 220 and y = 20+10 = 30.
        int width = (anchorLocation[0] - contentLocation[0]) + (this.anchor.getWidth() / 2);
        int height = (anchorLocation[1] - contentLocation[1]) + (this.anchor.getHeight() / 2);
        // Zero specs mean UNSPECIFIED, so the measured size is the content's natural size.
        this.contentView.measure(0, 0);
        // Takes the larger distance to each side. For content 600x300 and center (220,30), that is
        // hypot(380,270), about 466, which reaches the far corner.
        float hypot = (float) Math.hypot(Math.max(width, this.contentView.getMeasuredWidth() - width), Math.max(height, this.contentView.getMeasuredHeight() - height));
        // The circle grows from radius 0 at the center to the full radius over 500 ms.
        Animator createCircularReveal = ViewAnimationUtils.createCircularReveal(this.contentView, width, height, 0.0f, hypot);
        createCircularReveal.setDuration(500L);
        createCircularReveal.start();
    }
}
