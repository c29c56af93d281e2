/*
 * Reloads one pager page on click, using the adapter, position and page views captured at
 * construction.
 */
package com.fensaro.galleryModule.slider;

import android.view.View;
import android.widget.ProgressBar;

class ImageClickListener2 implements View.OnClickListener {
    final ImageViewPager1.DownloadingPagerAdapter owner;
    final int position;
    final ZoomableImageView zoomView;
    final TouchImageView imageView;
    final ProgressBar progressBar;

    ImageClickListener2(ImageViewPager1.DownloadingPagerAdapter adapter, int pos, ZoomableImageView zoom, TouchImageView touch, ProgressBar bar) {
        owner = adapter;
        position = pos;
        zoomView = zoom;
        imageView = touch;
        progressBar = bar;
    }

    @Override
    public void onClick(View v) {
        // The item is looked up at click time, so optJSONObject yields null if that index no
        // longer exists; the album name comes from the launching intent.
        owner.loadImage(owner.activity, owner.items.optJSONObject(position), zoomView, owner.pager.getIntent().getStringExtra("albumName"), true, imageView, progressBar);
    }
}
