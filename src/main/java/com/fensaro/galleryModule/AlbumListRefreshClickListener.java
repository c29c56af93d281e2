/*
 * When the attached view is clicked, opens the album list screen's class selection dialog. The
 * clicked view itself is not used.
 */
package com.fensaro.galleryModule;

import android.view.View;

class AlbumListRefreshClickListener implements View.OnClickListener {
    final GalleryAlbumListActivity activity;

    AlbumListRefreshClickListener(GalleryAlbumListActivity galleryAlbumListActivity) {
        this.activity = galleryAlbumListActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showClassDialog();
    }
}
