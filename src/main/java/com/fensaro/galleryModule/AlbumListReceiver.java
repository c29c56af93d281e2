/*
 * Reloads the album list screen through its initContexts whenever a broadcast this receiver is
 * registered for arrives.
 */
package com.fensaro.galleryModule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AlbumListReceiver extends BroadcastReceiver {
    final GalleryAlbumListActivity activity;

    AlbumListReceiver(GalleryAlbumListActivity galleryAlbumListActivity) {
        this.activity = galleryAlbumListActivity;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        // The intent and its extras are not read, so every delivered broadcast triggers the same
        // full reload.
        this.activity.initContexts();
    }
}
