/*
 * Broadcast receiver that reloads the gallery through the activity's loadGallery on any received
 * intent, ignoring its action and extras.
 */
package com.fensaro.galleryModule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class GalleryRefreshReceiver extends BroadcastReceiver {

  final GalleryItemListActivity activity;

  GalleryRefreshReceiver(GalleryItemListActivity activity) {
    this.activity = activity;
  }

  @Override public void onReceive(Context context, Intent intent) {
    activity.loadGallery();
  }
}
