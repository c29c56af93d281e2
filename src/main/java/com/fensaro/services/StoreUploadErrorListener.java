package com.fensaro.services;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.webserviceConstant.MyApplication;

import app.storage.prefs.PrefsHelper;
/**
 * Makes the same PrefsHelper calls and replaces notification 101 with a retry of type "7". Unlike the
 * success path, no broadcast is sent.
 */
class StoreUploadErrorListener implements Response.ErrorListener {
    final UploadStoreFileService service;

    StoreUploadErrorListener(UploadStoreFileService service) {
        this.service = service;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        PrefsHelper.put("store_upload", false);
        CommonUtil.cancelNotification(101);
        PrefsHelper.commit();
        CommonUtil.showRetryNotification(MyApplication.getAppContext(),
                "Attachments uploading failed. Click to retry.",
                "7", "");
    }
}
