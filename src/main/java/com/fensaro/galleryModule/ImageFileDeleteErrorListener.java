package com.fensaro.galleryModule;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fensaro.common.utils.CommonUtils;

/**
 * Every Volley error of the delete-photo request is reported as no connection.
 */
class ImageFileDeleteErrorListener implements Response.ErrorListener {
    final GalleryItemListActivity activity;

    ImageFileDeleteErrorListener(GalleryItemListActivity galleryItemListActivity) {
        this.activity = galleryItemListActivity;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        this.activity.dismissProgress();
        CommonUtils.showNoInternetToast(this.activity);
    }
}
