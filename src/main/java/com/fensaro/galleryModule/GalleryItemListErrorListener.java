package com.fensaro.galleryModule;

import com.fensaro.common.utils.CommonUtils;

class GalleryItemListErrorListener implements e.a.a.s.a_2 {

  final GalleryItemListActivity activity;

  GalleryItemListErrorListener(GalleryItemListActivity activity) {
    this.activity = activity;
  }

  @Override public void a(e.a.a.x error) {
    activity.dismissProgress();
    // Any failure, whatever its cause, is reported with the no-internet toast.
    CommonUtils.showNoInternetToast(activity);
  }
}
