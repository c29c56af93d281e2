/*
 * Attachment click listener tied to an AddAnnouncementActivity; onAttachmentClick receives a
 * position, a path and an attachString and takes no action with them.
 */
package com.fensaro.announcement;

import com.fensaro.announcement.adapters.AttachmentAdapter;

class AdapterItemActionListener2 implements AttachmentAdapter.OnAttachmentClickListener {
    final AddAnnouncementActivity activity;

    AdapterItemActionListener2(AddAnnouncementActivity addAnnouncementActivity) {
        this.activity = addAnnouncementActivity;
    }

    @Override
    public void onAttachmentClick(int position, String path, String attachString) {
    }
}
