/*
 * Removes one attachment row when its delete control is tapped. The same position is dropped from
 * the adapter items and from the activity's static attachmentTypes list and attachmentJson array,
 * so all three stay index-aligned. An attachment that already has an attachment_id is also queued
 * in pendingTypes.
 */
package com.fensaro.materialStoreModule.activity;

import android.view.View;

import com.fensaro.common.NetworkUtil;

import org.json.JSONObject;

class DeleteAttachmentClickListener implements View.OnClickListener {
    final AddFilesForStoreActivity.AttachmentAdapter adapter;
    final int position;
    final JSONObject attachment;

    DeleteAttachmentClickListener(AddFilesForStoreActivity.AttachmentAdapter adapter,
                                  int position, JSONObject attachment) {
        this.adapter = adapter;
        this.position = position;
        this.attachment = attachment;
    }

    @Override
    public void onClick(View v) {
        adapter.items = NetworkUtil.removeItemAt(position, adapter.items);
        AddFilesForStoreActivity.attachmentTypes.remove(position);
        AddFilesForStoreActivity.attachmentJson = NetworkUtil.removeItemAt(position,
                AddFilesForStoreActivity.attachmentJson);
        // Only attachments that carry a server id are recorded; newly added local ones just
        // disappear from the lists.
        if (attachment.has("attachment_id"))
            AddFilesForStoreActivity.pendingTypes.add(attachment.optString("attachment_id"));
        adapter.notifyDataSetChanged();
    }
}
