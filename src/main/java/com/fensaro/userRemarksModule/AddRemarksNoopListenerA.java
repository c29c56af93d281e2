/*
 * Preview callback for the add-remark attachment list. It ignores the position and attachment id
 * it receives, so a preview request from this listener has no effect.
 */
package com.fensaro.userRemarksModule;

import com.fensaro.userRemarksModule.adapters.AdapterAddRemarkAttachmentList;

/**
 * No-op preview listener.
 */
class AddRemarksNoopListenerA implements AdapterAddRemarkAttachmentList.AttachmentPreviewListener {

    final AddUserRemarksFacultyAdminActivity activity;

    AddRemarksNoopListenerA(AddUserRemarksFacultyAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreview(int position, String attachmentId) {
    }
}
