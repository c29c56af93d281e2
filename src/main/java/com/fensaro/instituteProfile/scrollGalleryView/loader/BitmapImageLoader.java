/*
 * Gives gallery image views a Bitmap it already holds, through the ImageLoader contract. Both load
 * methods finish synchronously: they set the bitmap on the view and then call the success
 * callback, if one was passed, before returning.
 */
package com.fensaro.instituteProfile.scrollGalleryView.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

public class BitmapImageLoader implements ImageLoader {
    private Bitmap bitmap;
    private int placeholderId;

    public BitmapImageLoader(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void loadWithProgress(Context context, ImageView imageView, ProgressBar progressBar, SuccessCallback successCallback) {
        imageView.setImageBitmap(bitmap);
        // The progress bar is hidden straight away because no loading happens in the background.
        progressBar.setVisibility(View.GONE);
        if (successCallback != null)
            successCallback.onSuccess();
    }

    @Override
    public void load(Context context, ImageView imageView, SuccessCallback successCallback) {
        ensureBitmap(context);
        imageView.setImageBitmap(bitmap);
        if (successCallback != null)
            successCallback.onSuccess();
    }

    /**
     * Acts only when no bitmap was passed in. It loads the drawable resource placeholderId and
     * keeps that drawable's bitmap in the field, so later calls reuse it. The cast means the
     * resource must be bitmap-backed, or a ClassCastException is thrown.
     */
    private void ensureBitmap(Context context) {
        if (bitmap == null) {
            Drawable drawable = context.getResources().getDrawable(placeholderId);
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            bitmap = bitmapDrawable.getBitmap();
        }
    }
}
