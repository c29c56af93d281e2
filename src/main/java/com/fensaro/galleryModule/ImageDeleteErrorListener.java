package com.fensaro.galleryModule;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fensaro.common.utils.CommonUtils;

/**
 * Every Volley error of the delete-album request is reported as no connection.
 */
class ImageDeleteErrorListener implements Response.ErrorListener {
    final GalleryItemListActivity activity;

    ImageDeleteErrorListener(GalleryItemListActivity galleryItemListActivity) {
        this.activity = galleryItemListActivity;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        this.activity.dismissProgress();
        CommonUtils.showNoInternetToast(this.activity);
    }
}
