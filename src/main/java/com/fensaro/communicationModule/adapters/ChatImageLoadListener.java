/*
 * Glide listener for one pager page. When the image arrives it stops the page's spinner, copies
 * the drawable into both the plain ImageView and the zoomable TouchImageView, and resets zoom so
 * the new image starts unzoomed.
 */
package com.fensaro.communicationModule.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fensaro.galleryModule.slider.TouchImageView;

class ChatImageLoadListener implements RequestListener<Drawable> {
    final ChatImagePagerAdapter pagerAdapter;
    final ImageView imageView;
    final TouchImageView touchImageView;

    ChatImageLoadListener(ChatImagePagerAdapter pagerAdapter, ImageView imageView, TouchImageView touchImageView) {
        this.pagerAdapter = pagerAdapter;
        this.imageView = imageView;
        this.touchImageView = touchImageView;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false leaves failure handling to Glide; the spinner is not stopped here.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // The page's spinner (the tag of the page view) is no longer shown, so it is stopped.
        ChatImagePagerAdapter.stopSpinner((View) imageView.getParent());
        imageView.setImageDrawable(resource);
        touchImageView.setImageDrawable(resource);
        touchImageView.resetZoom();
        // Returning false also lets Glide put the resource into its target, which is imageView, so
        // that view receives the drawable twice.
        return false;
    }
}
