/*
 * Download callback for the add-remark attachment list. It ignores the position, file name and URL
 * it receives, so a download request through it does nothing.
 */
package com.fensaro.userRemarksModule;

import com.fensaro.userRemarksModule.adapters.AdapterAddRemarkAttachmentList;

/**
 * No-op download listener.
 */
class AddRemarksNoopListenerB implements AdapterAddRemarkAttachmentList.AttachmentDownloadListener {

    final AddUserRemarksFacultyAdminActivity activity;

    AddRemarksNoopListenerB(AddUserRemarksFacultyAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownload(int position, String fileName, String fileUrl) {
    }
}
