/*
 * Passes a click on the host view on to the given image through performClick, in the same way as
 * ImageClickListener.
 */
package com.fensaro.HomeWorkModule.activities;

import android.view.View;
import android.widget.ImageView;

class ImageTouchListener implements View.OnClickListener {
    final HomeWorkAttachmentActivity.AttachmentAdapter adapter;
    final ImageView imageView;

    ImageTouchListener(HomeWorkAttachmentActivity.AttachmentAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }


    @Override
    public void onClick(View v) {
        // Registered as a click listener, so it reacts to completed clicks rather than raw
        // touches.
        imageView.performClick();
    }
}
