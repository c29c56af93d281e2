/*
 * Completion handler for a file download started from the inquiry details screen: both outcomes
 * close the progress dialog and show a short toast, and on success the file is handed back to the
 * activity's openFile.
 */
package com.fensaro.inquiryModule.activity;

import android.widget.Toast;

import com.fensaro.Utils.DownloadNotifier;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.io.File;

class FileDownloadCallback implements DownloadNotifier.DownloadCallback {
    final InquiryAllFieldsDetailsActivity activity;
    final String fileName;
    final String fileLabel;

    FileDownloadCallback(InquiryAllFieldsDetailsActivity activity, String fileName, String fileLabel) {
        this.activity = activity;
        this.fileName = fileName;
        this.fileLabel = fileLabel;
    }

    @Override
    public void onSuccess(File file) {
        CommonUtils.dismissProgressDialog();
        Toast.makeText(MyApplication.getAppContext(), R.string.downloaded, Toast.LENGTH_SHORT).show();
        // The path is rebuilt from "/sdcard", the download folder and the saved name instead of
        // using the File argument; openFile then looks it up by its last path segment.
        activity.openFile(("/sdcard" + CommonUtil.getDownloadFolder(activity.context)) + fileName, fileLabel);
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
        CommonUtils.dismissProgressDialog();
        Toast.makeText(MyApplication.getAppContext(), R.string.download_failed, Toast.LENGTH_SHORT).show();
    }
}
