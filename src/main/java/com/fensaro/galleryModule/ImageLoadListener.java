/*
 * Glide listener for one grid cell's thumbnail request. Whether the load succeeds or fails, it
 * hides the progress bar of the ViewHolder it was given and returns false, so Glide still does its
 * own work on the target.
 */
package com.fensaro.galleryModule;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * The video thumbnail of a grid cell has loaded or failed: the cell's progress bar goes.
 */
class ImageLoadListener implements RequestListener<Drawable> {
    final GalleryItemListActivity.GalleryAdapter adapter;
    /**
     * Captured at construction, so the bar hidden is this holder's, whatever cell the holder shows
     * when the load ends.
     */
    final GalleryItemListActivity.GalleryAdapter.ViewHolder holder;

    ImageLoadListener(GalleryItemListActivity.GalleryAdapter galleryAdapter, GalleryItemListActivity.GalleryAdapter.ViewHolder viewHolder) {
        this.adapter = galleryAdapter;
        this.holder = viewHolder;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        this.holder.progressBar.setVisibility(View.GONE);
        // Returning false lets Glide go on to its own failure handling on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.holder.progressBar.setVisibility(View.GONE);
        return false;
    }
}
