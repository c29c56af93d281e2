/*
 * Forwards a tap on an AdapterRemarkDetailsAttachmentList row to the adapter's
 * attachmentClickListener, with the position captured at bind time.
 */
package com.fensaro.userRemarksModule.adapters;

import android.view.View;

class AttachmentItemClickListener implements View.OnClickListener {

    final AdapterRemarkDetailsAttachmentList adapter;
    final int position;

    AttachmentItemClickListener(AdapterRemarkDetailsAttachmentList adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at tap time, so one set after binding still works; while it is
        // null, taps are ignored.
        if (adapter.attachmentClickListener == null) return;
        adapter.attachmentClickListener.onAttachmentClick(position);
    }
}
