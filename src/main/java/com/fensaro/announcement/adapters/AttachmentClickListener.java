/*
 * Handles clicks on attachment rows by passing the adapter's context, its downloadFiles list and
 * the position fixed at bind time to AppUtils.openAttachment.
 */
package com.fensaro.announcement.adapters;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class AttachmentClickListener implements View.OnClickListener {
    final AttachmentAdapter2 attachmentAdapter;
    final int position;

    AttachmentClickListener(AttachmentAdapter2 attachmentAdapter, int position) {
        this.attachmentAdapter = attachmentAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AppUtils.openAttachment(attachmentAdapter.context, attachmentAdapter.downloadFiles, position);
    }
}
