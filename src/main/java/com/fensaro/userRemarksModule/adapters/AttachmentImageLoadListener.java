/*
 * Glide request listener for rows of AdapterRemarkDetailsAttachmentList that hides the row's
 * progress bar once the image load ends, whether it succeeds or fails. It keeps the holder it was
 * created for.
 */
package com.fensaro.userRemarksModule.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.engine.GlideException;

class AttachmentImageLoadListener implements com.bumptech.glide.request.RequestListener<Drawable> {

    final AdapterRemarkDetailsAttachmentList.SelectedUserViewHolder holder;
    final AdapterRemarkDetailsAttachmentList adapter;

    AttachmentImageLoadListener(AdapterRemarkDetailsAttachmentList adapter, AdapterRemarkDetailsAttachmentList.SelectedUserViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public boolean onLoadFailed(GlideException exception, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        // Returning false lets Glide go on with its default handling, setting the error drawable
        // on failure or the image on success.
        return false;
    }
    @Override
    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }
}
