/*
 * Attachment delete listener bound to an AddAnnouncementActivity; onAttachmentDelete accepts a
 * position and an id but its body is empty.
 */
package com.fensaro.announcement;

import com.fensaro.announcement.adapters.AttachmentAdapter;

class AdapterItemSelectListener2 implements AttachmentAdapter.OnAttachmentDeleteListener {
    final AddAnnouncementActivity activity;

    AdapterItemSelectListener2(AddAnnouncementActivity addAnnouncementActivity) {
        this.activity = addAnnouncementActivity;
    }

    @Override
    public void onAttachmentDelete(int position, String id) {
    }
}
