/*
 * Implements the attachment download callback of AdapterAddRemarkAttachmentList for the
 * add-remarks screen, keeping the owning activity passed in at construction for later use.
 */
package com.fensaro.userRemarksModule;

import com.fensaro.userRemarksModule.adapters.AdapterAddRemarkAttachmentList;

class AddUserRemarksCallbackListener implements AdapterAddRemarkAttachmentList.AttachmentDownloadListener {

    final AddUserRemarksFacultyAdminActivity activity;

    AddUserRemarksCallbackListener(AddUserRemarksFacultyAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownload(int position, String url, String fileName) {

    }

}
