package com.fensaro.announcement;

import android.webkit.URLUtil;

import com.fensaro.announcement.adapters.AttachmentAdapter;
import com.fensaro.model.AnnouncementListModel;

/**
 * Maps the file name of a removed attachment back to its media attachment id, then asks the
 * activity to confirm the delete at that position.
 */
class AttachmentSelectListener implements AttachmentAdapter.OnAttachmentDeleteListener {
    final AddAnnouncementActivity activity;

    AttachmentSelectListener(AddAnnouncementActivity instance) {
        this.activity = instance;
    }

    @Override
    public void onAttachmentDelete(int position, String attachmentFileName) {
        // Placeholder id used when no media item matches the file name
        int attachment_id = 1000000000;
        // The loop never breaks, so when several paths give the same guessed file name, the last
        // match supplies the id.
        for (AnnouncementListModel.DataBean.InstituteDetailsBean.MediaBean mediaBean : activity.mediaList) {
            if (URLUtil.guessFileName(mediaBean.getPath(), null, null).equals(attachmentFileName)) {
                attachment_id = mediaBean.getAttachment_id();
            }
        }
        activity.confirmDeleteAttachment(attachment_id, position);
    }
}
