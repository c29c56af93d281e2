/*
 * Picasso load callback for FullScreenImageViewActivity that hides the activity's progress bar
 * once loading ends, whether the image loaded or failed.
 */
package com.fensaro.activity;

import android.view.View;

class FullScreenImageCallback implements com.squareup.picasso.Callback {
    final FullScreenImageViewActivity activity;

    FullScreenImageCallback(FullScreenImageViewActivity fullScreenImageViewActivity) {
        this.activity = fullScreenImageViewActivity;
    }

    @Override // com.squareup.picasso.Callback
    public void onSuccess() {
        // Both callbacks hide the progress bar, whichever one is called.
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override // com.squareup.picasso.Callback
    public void onError() {
        // After a failed load the spinner is gone, and nothing else here signals the error.
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
