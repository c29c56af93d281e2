/*
 * Closes out a store upload that the server accepted. The store_upload flag is cleared and
 * committed before anything else, so a new upload can start even if the broadcast or notification
 * step fails. The notification text and ids are read with optString, so missing fields become
 * empty strings.
 */
package com.fensaro.services;

import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.webserviceConstant.MyApplication;

import app.storage.prefs.PrefsHelper;
import org.json.JSONObject;

/**
 * Makes the PrefsHelper calls, broadcasts, and swaps notification 101 for the server message, using the
 * class and store ids from the response.
 */
class StoreUploadSuccessListener implements Response.Listener<JSONObject> {
    final UploadStoreFileService service;

    StoreUploadSuccessListener(UploadStoreFileService service) {
        this.service = service;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.e(UploadStoreFileService.TAG, "onResponse: " + response);
        PrefsHelper.put("store_upload", false);
        PrefsHelper.commit();

        String store_id = PrefsHelper.get("storeUploadId", "");

        // The action joins "7" and the stored id with no separator, so store 15 gives "715".
        Intent intent = new Intent("7" + store_id);
        MyApplication.getInstance().sendBroadcast(intent);

        CommonUtil.cancelNotification(101);
        CommonUtil.showNotification(MyApplication.getAppContext(),
                response.optString("msg"),
                response.optString("class_id"),
                response.optString("store_id"), "nmp");
    }
}
