/*
 * Dialog button handler whose click does nothing to the list activity it holds.
 */
package com.fensaro.galleryModule;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

  final GalleryItemListActivity activity;

  CancelDialogListener(GalleryItemListActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
  }
}
