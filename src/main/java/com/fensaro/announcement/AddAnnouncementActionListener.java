/*
 * Receives attachment-click events from AttachmentAdapter on behalf of AddAnnouncementActivity,
 * keeping that activity as its target.
 */
package com.fensaro.announcement;

import com.fensaro.announcement.adapters.AttachmentAdapter;

class AddAnnouncementActionListener implements AttachmentAdapter.OnAttachmentClickListener {
    final AddAnnouncementActivity activity;

    AddAnnouncementActionListener(AddAnnouncementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAttachmentClick(int position, String particulars, String url) {
    }
}
