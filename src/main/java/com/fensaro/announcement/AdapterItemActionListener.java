/*
 * Attachment click listener that holds an AddAnnouncementActivity; its onAttachmentClick takes a
 * position, a path and an attachString, and does nothing with any of them.
 */
package com.fensaro.announcement;

import com.fensaro.announcement.adapters.AttachmentAdapter;

class AdapterItemActionListener implements AttachmentAdapter.OnAttachmentClickListener {
    final AddAnnouncementActivity activity;

    AdapterItemActionListener(AddAnnouncementActivity addAnnouncementActivity) {
        this.activity = addAnnouncementActivity;
    }

    @Override
    public void onAttachmentClick(int position, String path, String attachString) {
    }
}
