/*
 * Opens the album screen in create mode, with "update" set to false, from the album list. It uses
 * the activity's requestCode, so the new screen's result is routed back to that activity's result
 * handler.
 */
package com.fensaro.galleryModule;

import android.content.Intent;
import android.view.View;

class CreateAlbumClickListener implements View.OnClickListener {
    final GalleryAlbumListActivity activity;

    CreateAlbumClickListener(GalleryAlbumListActivity galleryAlbumListActivity) {
        this.activity = galleryAlbumListActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        GalleryAlbumListActivity galleryAlbumListActivity = this.activity;
        galleryAlbumListActivity.startActivityForResult(new Intent(this.activity, GalleryCreateAlbum.class).putExtra("update", false), this.activity.requestCode);
    }
}
