/*
 * Forwards a click from one view to the given image by calling performClick, so the image's own
 * click handling runs.
 */
package com.fensaro.HomeWorkModule.activities;

import android.view.View;
import android.widget.ImageView;

class ImageClickListener implements View.OnClickListener {
    final HomeWorkAttachmentActivity.AttachmentAdapter adapter;
    final ImageView imageView;

    ImageClickListener(HomeWorkAttachmentActivity.AttachmentAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // performClick runs the image's click listener, if it has one, just as a real tap would.
        imageView.performClick();
    }
}
