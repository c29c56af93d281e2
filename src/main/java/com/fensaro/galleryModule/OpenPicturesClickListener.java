/*
 * Opens the picture selection screen for the current album, started for result with request code
 * 2. The album id and name come from the activity's album JSON. In check mode, the activity's
 * incoming Width and Height extras are forwarded as well, defaulting to 0. Any exception, such as
 * album JSON not yet being loaded, is printed and the click is dropped.
 */
package com.fensaro.galleryModule;

import android.content.Intent;
import android.view.View;

class OpenPicturesClickListener implements View.OnClickListener {

  final GalleryItemListActivity activity;

  OpenPicturesClickListener(GalleryItemListActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    try {
      if (activity.albumJson.optString("albumId") != null) {
        if (activity.checkMode) {
          activity.startActivityForResult(new Intent(activity,
              GallerySelectPictures.class).putExtra("albumId",
              activity.albumJson.optString("albumId")).putExtra("name",
              activity.albumJson.optString("name"))
              .putExtra("Width", activity.getIntent().getIntExtra("Width", 0))
              .putExtra("Height", activity.getIntent().getIntExtra("Height", 0))
              .putExtra("fromParentDashboard", activity.checkMode), 2);
        } else {
          activity.startActivityForResult(new Intent(activity,
              GallerySelectPictures.class).putExtra("albumId",
              activity.albumJson.optString("albumId"))
              .putExtra("name", activity.albumJson.optString("name"))
              .putExtra("fromParentDashboard", activity.checkMode), 2);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
