package com.fensaro.calenderModule;

import android.view.View;

/**
 * Opens the attachment of the tapped row.
 */
class AttachmentClickListener implements View.OnClickListener {
    final AttendanceAttachmentActivity.AttachmentAdapter adapter;
    final int position;

    AttachmentClickListener(AttendanceAttachmentActivity.AttachmentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((AttendanceAttachmentActivity) adapter.context).openAttachment(position);
    }
}
