package com.fensaro.calenderModule;

import com.fensaro.common.utils.CommonUtils;

class AttachmentErrorListener implements e.a.a.s.a_2 {
    final AttendanceAttachmentActivity activity;

    AttachmentErrorListener(AttendanceAttachmentActivity attendanceAttachmentActivity) {
        this.activity = attendanceAttachmentActivity;
    }

    /**
     * The error is ignored apart from closing the progress dialog, so the screen is not left
     * blocked.
     */
    @Override
    public void a(e.a.a.x error) {
        CommonUtils.dismissProgressDialog();
    }
}
