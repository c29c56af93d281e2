/*
 * Picasso callback for MemberListAdapter rows: when a load fails, it swaps the icon to the default
 * user picture, and a successful load needs no further work.
 */
package com.fensaro.classroom.adapter;

import android.widget.ImageView;

import com.school365.csi.R;

class ProfileImageCallback implements com.squareup.picasso.Callback {
    final MemberListAdapter adapter;
    final ImageView imageView;

    ProfileImageCallback(MemberListAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError() {
        this.imageView.setImageResource(R.drawable.ic_user_class);
    }
}
