/*
 * Closes the create-album screen's dialog with cancel rather than dismiss, so a registered cancel
 * listener still runs.
 */
package com.fensaro.galleryModule;

import android.view.View;

class CreateAlbumDialogDismissClickListener implements View.OnClickListener {
    final GalleryCreateAlbum album;

    CreateAlbumDialogDismissClickListener(GalleryCreateAlbum galleryCreateAlbum) {
        this.album = galleryCreateAlbum;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.album.dialog.cancel();
    }
}
