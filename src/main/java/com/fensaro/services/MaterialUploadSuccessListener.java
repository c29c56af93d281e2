/*
 * Reports a successful material upload by replacing notification 8003 with the server's msg text,
 * and tells an open file list to refresh. Each step stands alone: a missing msg skips only the log
 * line or the notification, and the broadcast is still sent.
 */
package com.fensaro.services;

import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.fensaro.materialStoreModule.activity.MaterialFilesListActivity;
import com.school365.csi.R;

import org.json.JSONException;
import org.json.JSONObject;

class MaterialUploadSuccessListener implements Response.Listener<JSONObject> {
    final UploadMaterialFileService service;

    MaterialUploadSuccessListener(UploadMaterialFileService service) {
        this.service = service;
    }

    @Override
    public void onResponse(JSONObject response) {
        UploadMaterialFileService.notificationManager.cancel(8003);
        Log.e("UploadMaterialFileService", "onResponse: " + response);
        try {
            Log.d("UploadMaterialFileService", "Testing : " + response.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            UploadMaterialFileService.showUploadNotification(service.getApplicationContext(), 8003,
                    service.getResources().getString(R.string.material_store), response.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The broadcast is sent only while the files list screen reports itself resumed. It is
        // limited to this app's package, so other apps do not receive it.
        if (MaterialFilesListActivity.isScreenResumed()) {
            Intent intent = new Intent("firebaseNotificationResponce");
            intent.setPackage(service.getApplicationContext().getPackageName());
            service.sendBroadcast(intent);
        }
    }
}
