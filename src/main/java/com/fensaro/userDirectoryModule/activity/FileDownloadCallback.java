/*
 * Receives the outcome of a file download started from UserProfileDetailsActivity. Both outcomes
 * close the progress dialog and show a toast, and on success the saved path is handed back to the
 * activity to open.
 */
package com.fensaro.userDirectoryModule.activity;

import android.widget.Toast;

import com.fensaro.Utils.DownloadNotifier;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.io.File;

class FileDownloadCallback implements DownloadNotifier.DownloadCallback {
    final UserProfileDetailsActivity activity;
    final String fileName;
    final String destination;

    FileDownloadCallback(UserProfileDetailsActivity userProfileDetailsActivity, String fileName, String destination) {
        this.activity = userProfileDetailsActivity;
        this.fileName = fileName;
        this.destination = destination;
    }

    @Override
    public void onSuccess(File file) {
        CommonUtils.dismissProgressDialog();
        Toast.makeText(MyApplication.getAppContext(), R.string.downloaded, Toast.LENGTH_SHORT).show();
        // The path is /sdcard, then the storage path, then the file name. For example, a storage
        // path of /Docs/ and a file named a.pdf give /sdcard/Docs/a.pdf.
        this.activity.openOrDownloadFile("/sdcard" + CommonUtil.getStoragePath(this.activity.context) + this.fileName, this.destination);
    }

    @Override
    public void onFailure(Exception exc) {
        exc.printStackTrace();
        CommonUtils.dismissProgressDialog();
        Toast.makeText(MyApplication.getAppContext(), R.string.download_failed, Toast.LENGTH_SHORT).show();
    }
}
