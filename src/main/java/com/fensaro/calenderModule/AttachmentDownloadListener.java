/*
 * Closes an attachment download. Success and failure both close the shared progress dialog and
 * show a short toast, and failure also prints the stack trace. The activity passed to the
 * constructor is stored but never read here.
 */
package com.fensaro.calenderModule;

import android.widget.Toast;

import com.fensaro.Utils.DownloadNotifier.DownloadCallback;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.io.File;

class AttachmentDownloadListener implements DownloadCallback {
    final AttendanceAttachmentActivity activity;

    AttachmentDownloadListener(AttendanceAttachmentActivity attendanceAttachmentActivity) {
        this.activity = attendanceAttachmentActivity;
    }

    @Override
    public void onSuccess(File file) {
        CommonUtils.dismissProgressDialog();
        // The application context lets the toast show even if the activity is gone.
        Toast.makeText(MyApplication.getAppContext(), R.string.downloaded, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Exception e) {
        // The failure is printed and shown to the user only. It is not rethrown or retried, so the
        // download simply ends here.
        e.printStackTrace();
        CommonUtils.dismissProgressDialog();
        Toast.makeText(MyApplication.getAppContext(), R.string.download_failed, Toast.LENGTH_SHORT).show();
    }
}
