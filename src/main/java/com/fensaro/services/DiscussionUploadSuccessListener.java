/*
 * Finishes a successful discussion attachment upload. It resets the shared upload counter and flag
 * and drops the class's temporary JSON. It then broadcasts "cd_" plus the class id so receivers
 * for that class can refresh, and posts a notification with the server's message and discussion
 * id.
 */
package com.fensaro.services;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.webserviceConstant.MyApplication;

import app.storage.prefs.PrefsHelper;
import org.json.JSONObject;

class DiscussionUploadSuccessListener implements Response.Listener<JSONObject> {
    final UploadDiscussionFileService service;
    final Context context;
    final Boolean isTeacherUpload;

    DiscussionUploadSuccessListener(UploadDiscussionFileService service, Context context, Boolean isTeacherUpload) {
        this.service = service;
        this.context = context;
        this.isTeacherUpload = isTeacherUpload;
    }

    @Override
    public void onResponse(JSONObject response) {
        MyApplication.uploadCount = 0;
        Log.e(service.logTag, "onResponse: " + response);
        PrefsHelper.put("discussion_upload", false);
        PrefsHelper.remove("jsonObjectTemp" + PrefsHelper.get("class_id", ""));
        PrefsHelper.commit();
        // This reads the same key that named the removed entry, so the broadcast targets that
        // class, e.g. class 12 broadcasts cd_12.
        String class_id = PrefsHelper.get("class_id", "");

        Intent intent = new Intent("cd_" + class_id);
        MyApplication.getInstance().sendBroadcast(intent);

        CommonUtil.showNotification(context,
                response.optString(isTeacherUpload ? "message" : "msg"),
                response.optString("discussion_id"),
                isTeacherUpload ? "5" : "6", "");

    }
}
