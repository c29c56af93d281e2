/*
 * Receives attachment-delete events, with position and particulars, from AttachmentAdapter for
 * AddAnnouncementActivity, which it holds as its target.
 */
package com.fensaro.announcement;

import com.fensaro.announcement.adapters.AttachmentAdapter;

class AddAnnouncementSelectionListener implements AttachmentAdapter.OnAttachmentDeleteListener {
    final AddAnnouncementActivity activity;

    AddAnnouncementSelectionListener(AddAnnouncementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAttachmentDelete(final int pos, String particulars) {
    }
}
