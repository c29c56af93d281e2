/*
 * Handles a tap on an attachment image in AdapterAddRemarkAttachmentList, passing the captured
 * position and the attachment's file_name and file_path to the adapter's downloadListener.
 */
package com.fensaro.userRemarksModule.adapters;

import android.view.View;

import org.json.JSONObject;

class AttachmentOpenClickListener implements View.OnClickListener {

    final int position;
    final JSONObject attachment;
    final AdapterAddRemarkAttachmentList adapter;

    AttachmentOpenClickListener(AdapterAddRemarkAttachmentList adapter, final int position, final JSONObject attachment) {
        this.adapter = adapter;
        this.position = position;
        this.attachment = attachment;
    }

    @Override
    public void onClick(View v) {
        // downloadListener must be set; missing keys are read with optString rather than throwing.
        adapter.downloadListener.onDownload(position, attachment.optString("file_name"), attachment.optString("file_path"));
    }
}
