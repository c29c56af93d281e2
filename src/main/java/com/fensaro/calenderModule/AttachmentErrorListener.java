package com.fensaro.calenderModule;

import com.fensaro.common.utils.CommonUtils;

class AttachmentErrorListener implements com.android.volley.Response.ErrorListener {
    final AttendanceAttachmentActivity activity;

    AttachmentErrorListener(AttendanceAttachmentActivity attendanceAttachmentActivity) {
        this.activity = attendanceAttachmentActivity;
    }

    /**
     * The error is ignored apart from closing the progress dialog, so the screen is not left
     * blocked.
     */
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        CommonUtils.dismissProgressDialog();
    }
}
