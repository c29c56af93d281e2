/*
 * Contract for putting an image into an ImageView, with or without a ProgressBar to manage, plus a
 * callback that implementations call once the image is set.
 */
package com.fensaro.instituteProfile.scrollGalleryView.loader;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;

public interface ImageLoader {
    void loadWithProgress(Context context, ImageView imageView, ProgressBar progressBar, SuccessCallback successCallback);
    void load(Context context, ImageView imageView, SuccessCallback successCallback);

    public interface SuccessCallback {
        void onSuccess();
    }
}
