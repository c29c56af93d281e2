/*
 * Picasso callback for the full-picture dialog: a failed load replaces the image with the default
 * user icon, and a successful load needs nothing more.
 */
package com.fensaro.classroom.adapter;

import android.widget.ImageView;

import com.school365.csi.R;

class ProfileImageLoadCallback implements com.squareup.picasso.Callback {
    final FullImageClickListener holder;
    final ImageView view;

    ProfileImageLoadCallback(FullImageClickListener holder, ImageView view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError() {
        this.view.setImageResource(R.drawable.ic_user_class);
    }
}
