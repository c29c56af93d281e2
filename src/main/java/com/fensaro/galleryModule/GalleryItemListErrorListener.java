/*
 * On a failed gallery request, dismisses the activity's progress indicator and shows the common
 * no-internet toast, whatever the actual error was.
 */
package com.fensaro.galleryModule;

import com.fensaro.common.utils.CommonUtils;

class GalleryItemListErrorListener implements com.android.volley.Response.ErrorListener {

  final GalleryItemListActivity activity;

  GalleryItemListErrorListener(GalleryItemListActivity activity) {
    this.activity = activity;
  }

  @Override public void onErrorResponse(com.android.volley.VolleyError error) {
    activity.dismissProgress();
    CommonUtils.showNoInternetToast(activity);
  }
}
