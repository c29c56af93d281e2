/*
 * Handles taps on attachments in the add-announcement screen: in edit mode it downloads the tapped
 * file from its url to the download path under its own name.
 */
package com.fensaro.announcement;

import android.content.Context;
import android.os.Environment;

import com.fensaro.announcement.adapters.AttachmentAdapter;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.Utils.AppUtils;

import java.io.File;

class AttachmentDownloadCallback implements AttachmentAdapter.OnAttachmentClickListener {
    final AddAnnouncementActivity activity;
    final Context context;

    AttachmentDownloadCallback(AddAnnouncementActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onAttachmentClick(int position, String fileName, String url) {
        // With editMode other than 1 a tap does nothing.
        if (activity.editMode != 1) return;
        // A hidden .mycc folder in external storage is created first if it does not exist.
        File file = new File(Environment.getExternalStorageDirectory().getPath(), ".mycc");
        if (!file.exists()) {
            file.mkdirs();
        }
        AppUtils.downloadFile(url, fileName, CommonUtil.getDownloadPath(context) + fileName);
    }
}
