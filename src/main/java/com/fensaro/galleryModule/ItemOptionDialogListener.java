/*
 * Confirms a delete choice from a dialog. If the stored type equals the album string resource,
 * ignoring case, the whole album is deleted; any other type deletes the photo using the given
 * album name.
 */
package com.fensaro.galleryModule;

import android.content.DialogInterface;

import com.school365.csi.R;

class ItemOptionDialogListener implements DialogInterface.OnClickListener {

  final GalleryItemListActivity activity;
  final String type;
  final String albumName;

  ItemOptionDialogListener(GalleryItemListActivity activity, String type, String albumName) {
    this.activity = activity;
    this.type = type;
    this.albumName = albumName;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    if (type.equalsIgnoreCase(activity.getString(R.string.album))) {
      activity.deleteAlbum();
    } else {
      activity.deletePhoto(albumName);
    }
  }
}
