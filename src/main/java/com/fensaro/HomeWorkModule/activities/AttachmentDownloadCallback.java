/*
 * Handles the end of an attachment download started from HomeWorkAttachmentActivity. Either way it
 * dismisses the shared progress dialog and shows a short toast; on success it also opens the saved
 * file through the activity, using the MIME type given at construction.
 */
package com.fensaro.HomeWorkModule.activities;

import android.widget.Toast;

import com.fensaro.Utils.DownloadNotifier;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.io.File;

class AttachmentDownloadCallback implements DownloadNotifier.DownloadCallback {

    final HomeWorkAttachmentActivity activity;
    final String fileName;
    final String mimeType;

    AttachmentDownloadCallback(HomeWorkAttachmentActivity activity, String fileName, String mimeType){
        this.activity = activity;
        this.fileName = fileName;
        this.mimeType = mimeType;
    }

    @Override
    public void onSuccess(File file) {
        CommonUtils.dismissProgressDialog();
        Toast.makeText(MyApplication.getAppContext(),R.string.downloaded,Toast.LENGTH_SHORT).show();
        // The downloaded file is opened with the given mimeType.
        activity.openFile(file.getPath(),mimeType);
    }

    @Override
    public void onFailure(Exception e) {
        // The exception is only printed; the user sees the download_failed toast and nothing is
        // retried.
        e.printStackTrace();
        CommonUtils.dismissProgressDialog();
        Toast.makeText(MyApplication.getAppContext(),R.string.download_failed,Toast.LENGTH_SHORT).show();
    }
}
