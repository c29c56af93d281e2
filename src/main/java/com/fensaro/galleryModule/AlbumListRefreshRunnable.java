/*
 * Wraps the album list screen's initContexts reload in a Runnable so it can be posted or run
 * later.
 */
package com.fensaro.galleryModule;

class AlbumListRefreshRunnable implements Runnable {
    final GalleryAlbumListActivity activity;

    AlbumListRefreshRunnable(GalleryAlbumListActivity galleryAlbumListActivity) {
        this.activity = galleryAlbumListActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.activity.initContexts();
    }
}
