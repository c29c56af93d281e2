package com.fensaro.common;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Shows one picture (a question's or a solution's image, by URL) over the screen; a tap on it or
 * back closes it.
 */
public class ImagePreviewDialog extends Dialog {

    public ImagePreviewDialog(Activity activity, String imageUrl) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setAdjustViewBounds(true);
        setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(v -> dismiss());
        setCancelable(true);
        if (imageUrl != null && !imageUrl.isEmpty()) {
            Picasso.with(activity).load(imageUrl).into(imageView);
        }
    }
}
