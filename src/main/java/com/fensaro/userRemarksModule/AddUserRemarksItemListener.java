package com.fensaro.userRemarksModule;

import com.fensaro.userRemarksModule.adapters.AdapterAddRemarkAttachmentList;

/**
 * Preview callback for {@link AdapterAddRemarkAttachmentList}; nothing is done
 * with the event on this screen.
 */
class AddUserRemarksItemListener implements AdapterAddRemarkAttachmentList.AttachmentPreviewListener {

    final AddUserRemarksFacultyAdminActivity activity;

    AddUserRemarksItemListener(AddUserRemarksFacultyAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreview(int position, String url) {

    }
}
