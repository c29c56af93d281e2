/*
 * Attachment delete listener holding an AddAnnouncementActivity; onAttachmentDelete receives an
 * item position and an id and performs no action with either.
 */
package com.fensaro.announcement;

import com.fensaro.announcement.adapters.AttachmentAdapter;

class AdapterItemSelectListener implements AttachmentAdapter.OnAttachmentDeleteListener {
    final AddAnnouncementActivity activity;

    AdapterItemSelectListener(AddAnnouncementActivity addAnnouncementActivity) {
        this.activity = addAnnouncementActivity;
    }

    @Override
    public void onAttachmentDelete(int position, String id) {
    }
}
