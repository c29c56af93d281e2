/*
 * On a successful gallery upload, broadcasts action "4" through the application instance. It then
 * replaces notification 101 with one carrying the server's message, the album id stored under
 * g_albumid and type "4". A missing message gives an empty string through optString.
 */
package com.fensaro.services;

import android.content.Intent;

import com.android.volley.Response;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.webserviceConstant.MyApplication;

import app.storage.prefs.PrefsHelper;
import org.json.JSONObject;

class GalleryUploadSuccessListener implements Response.Listener<JSONObject> {
    final UploadGalleryFileService service;

    GalleryUploadSuccessListener(UploadGalleryFileService service) {
        this.service = service;
    }

    @Override
    public void onResponse(JSONObject response) {
        Intent intent = new Intent("4");
        MyApplication.getInstance().sendBroadcast(intent);

        CommonUtil.cancelNotification(101);
        CommonUtil.showNotification(MyApplication.getAppContext(), response.optString("message"),
                PrefsHelper.get("g_albumid", ""), "4", "");
    }
}
