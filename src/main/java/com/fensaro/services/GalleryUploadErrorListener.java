/*
 * On a failed gallery upload, replaces notification 101 with a retry notification of type "4" on
 * the application context. The error itself is only logged, and no preference or broadcast changes
 * here.
 */
package com.fensaro.services;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.webserviceConstant.MyApplication;

class GalleryUploadErrorListener implements Response.ErrorListener {
    final UploadGalleryFileService service;

    GalleryUploadErrorListener(UploadGalleryFileService service) {
        this.service = service;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e(UploadGalleryFileService.TAG, "onErrorResponse: " + error);
        CommonUtil.cancelNotification(101);
        CommonUtil.showRetryNotification(MyApplication.getAppContext(), "Gallery photos uploading failed. Click to retry.",
                "4", "");
    }
}
