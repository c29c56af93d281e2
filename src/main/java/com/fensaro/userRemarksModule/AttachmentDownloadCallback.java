/*
 * When its row asks for it, downloads an attachment of an existing remark into the app's download
 * directory.
 */
package com.fensaro.userRemarksModule;

import android.content.Context;
import android.os.Environment;

import com.fensaro.Utils.AppUtils;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.userRemarksModule.adapters.AdapterAddRemarkAttachmentList;

import java.io.File;

class AttachmentDownloadCallback implements AdapterAddRemarkAttachmentList.AttachmentDownloadListener {

    final AddUserRemarksFacultyAdminActivity activity;
    final Context context;

    AttachmentDownloadCallback(AddUserRemarksFacultyAdminActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onDownload(int adapterPosition, String fileName, String url) {
        // Runs only while a remark is being edited (non-zero remarkId); for a new remark the
        // request is ignored.
        if (activity.remarkId != 0) {
            // Makes sure a .mycc directory exists under external storage before the download
            // starts.
            File f = new File(Environment.getExternalStorageDirectory().getPath(), ".mycc");
            if (!f.exists())
                f.mkdirs();

            // The file name is joined directly onto the directory string that getDownloadDir
            // returns.
            String filePath = CommonUtil.getDownloadDir(context) + fileName;

            AppUtils.downloadFile(url, fileName, filePath);
        }
    }
}
