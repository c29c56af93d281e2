/*
 * Opens an attachment's file when its row is clicked, passing the stored path and an extension
 * read from the activity.
 */
package com.fensaro.HomeWorkModule.activities;

import android.view.View;

import org.json.JSONObject;

class AttachmentOpenListener implements View.OnClickListener {
    final HomeWorkAttachmentActivity.AttachmentAdapter adapter;
    final JSONObject attachment;

    AttachmentOpenListener(HomeWorkAttachmentActivity.AttachmentAdapter adapter, JSONObject attachment) {
        this.adapter = adapter;
        this.attachment = attachment;
    }

    @Override
    public void onClick(View v) {
        // The extension comes from the activity's shared fileExtension field at click time, not
        // from the attachment; a missing "file_path" gives an empty string.
        adapter.activity.openFile(attachment.optString("file_path"), "." + adapter.activity.fileExtension);
    }
}
