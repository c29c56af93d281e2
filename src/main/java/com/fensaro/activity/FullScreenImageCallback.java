package com.fensaro.activity;

class FullScreenImageCallback implements com.squareup.picasso.Callback {
    final FullScreenImageViewActivity activity;

    FullScreenImageCallback(FullScreenImageViewActivity fullScreenImageViewActivity) {
        this.activity = fullScreenImageViewActivity;
    }

    @Override // com.squareup.picasso.Callback
    public void onSuccess() {
        // Both callbacks hide the progress bar, whichever one is called. 8 is View.GONE.
        this.activity.progressBar.setVisibility(8);
    }

    @Override // com.squareup.picasso.Callback
    public void onError() {
        this.activity.progressBar.setVisibility(8);
    }
}
