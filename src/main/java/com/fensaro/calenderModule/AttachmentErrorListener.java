package com.fensaro.calenderModule;

import android.util.Log;

import com.fensaro.common.utils.CommonUtils;

class AttachmentErrorListener implements com.android.volley.Response.ErrorListener {
    final AttendanceAttachmentActivity activity;

    AttachmentErrorListener(AttendanceAttachmentActivity attendanceAttachmentActivity) {
        this.activity = attendanceAttachmentActivity;
    }

    /**
     * The error is logged and the progress dialog is closed, so the screen is not left
     * blocked.
     */
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        CommonUtils.dismissProgressDialog();
        Log.e("AttachmentErrorListener", "Attachment request failed", error);
    }
}
