/*
 * Registers the add-remark activity as an attachment download listener. Its onDownload body is
 * empty, so download events from the attachment list go no further through this object.
 */
package com.fensaro.userRemarksModule;

import com.fensaro.userRemarksModule.adapters.AdapterAddRemarkAttachmentList;

class AddUserRemarksSelectionListener implements AdapterAddRemarkAttachmentList.AttachmentDownloadListener {
    final AddUserRemarksFacultyAdminActivity activity;

    @Override
    public void onDownload(int position, String fileName, String fileUrl) {
    }

    AddUserRemarksSelectionListener(AddUserRemarksFacultyAdminActivity addUserRemarksFacultyAdminActivity) {
        this.activity = addUserRemarksFacultyAdminActivity;
    }
}
