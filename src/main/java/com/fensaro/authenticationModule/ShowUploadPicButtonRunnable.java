/*
 * Delayed restore posted by UploadPicCallback one second after a response with a body. It shows
 * the upload button again and hides the upload progress bar.
 */
package com.fensaro.authenticationModule;

import android.view.View;

class ShowUploadPicButtonRunnable implements Runnable {
    final UploadPicCallback callback;

    ShowUploadPicButtonRunnable(UploadPicCallback uploadPicCallback) {
        this.callback = uploadPicCallback;
    }

    @Override
    public void run() {
        this.callback.activity.btnUploadPic.setVisibility(View.VISIBLE);
        this.callback.activity.progressbarUploadPic.setVisibility(View.GONE);
    }
}
