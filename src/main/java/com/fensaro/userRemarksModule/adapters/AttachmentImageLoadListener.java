package com.fensaro.userRemarksModule.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.b.B;

/**
 * Hides the row's progress bar when the image request ends, whether it failed or succeeded.
 */
class AttachmentImageLoadListener implements e.b.a.f.e_2<Drawable> {

    final AdapterRemarkDetailsAttachmentList.SelectedUserViewHolder holder;
    final AdapterRemarkDetailsAttachmentList adapter;

    AttachmentImageLoadListener(AdapterRemarkDetailsAttachmentList adapter, AdapterRemarkDetailsAttachmentList.SelectedUserViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public boolean a(B exception, Object model, e.b.a.f.a.h_2<Drawable> target, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        // Both callbacks return false and only touch the progress bar.
        return false;
    }
    @Override
    public boolean a(Drawable resource, Object model, e.b.a.f.a.h_2<Drawable> target, com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }
}
