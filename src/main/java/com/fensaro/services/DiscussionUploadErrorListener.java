/*
 * Handles a Volley failure of a discussion attachment upload by releasing the upload state and
 * posting a retry notification instead of a result. The context and the teacher flag are fixed
 * when the listener is built, and they decide where the notification appears and which type it
 * carries.
 */
package com.fensaro.services;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.webserviceConstant.MyApplication;

import app.storage.prefs.PrefsHelper;
/**
 * Makes the same PrefsHelper calls and uploadCount reset as DiscussionUploadSuccessListener, then offers a
 * retry with type "5" for teachers or "6" otherwise.
 */
class DiscussionUploadErrorListener implements Response.ErrorListener {
    final UploadDiscussionFileService service;
    final Context context;
    final Boolean isTeacherUpload;

    DiscussionUploadErrorListener(UploadDiscussionFileService service, Context context, Boolean isTeacherUpload) {
        this.service = service;
        this.context = context;
        this.isTeacherUpload = isTeacherUpload;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        MyApplication.uploadCount = 0;
        PrefsHelper.put("discussion_upload", false);
        // The key joins "jsonObjectTemp" with the current class_id preference, e.g. class 12
        // removes jsonObjectTemp12.
        PrefsHelper.remove("jsonObjectTemp" + PrefsHelper.get("class_id", ""));
        PrefsHelper.commit();

        CommonUtil.showRetryNotification(context,
                "Attachments uploading failed. Click to retry.",
                isTeacherUpload ? "5" : "6", "");
    }
}
