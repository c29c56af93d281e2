/*
 * Maps a tapped attachment's file name back to its server id and asks the activity to confirm
 * deleting it.
 */
package com.fensaro.userRemarksModule;

import android.webkit.URLUtil;

import com.fensaro.model.UserRemarkDetailsModel;
import com.fensaro.userRemarksModule.adapters.AdapterAddRemarkAttachmentList;

class AttachmentActionCallback implements AdapterAddRemarkAttachmentList.AttachmentPreviewListener {

    final AddUserRemarksFacultyAdminActivity activity;

    AttachmentActionCallback(AddUserRemarksFacultyAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreview(int adapterPosition, String fileName) {
        // stays at this value when no attachment matches the file name
        int id = 1000000000;
        // Each attachment is matched by the name URLUtil guesses from its path; if several match,
        // the last one's id wins. remarkDetails must already be loaded.
        for (UserRemarkDetailsModel.RemarksBean.AttachmentBean attachment : activity.remarkDetails.getRemarks().getAttachment()) {
            String guessFileName = URLUtil.guessFileName(attachment.getPath(), null, null);
            if (guessFileName.equals(fileName)) {
                id = attachment.getId();
            }
        }

        // The adapter position is passed along unchanged with the found id.
        activity.confirmDeleteAttachment(id, adapterPosition);
    }

}
