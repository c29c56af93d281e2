/*
 * Opens the delete confirmation for one attachment row: a click passes the row position and the
 * attachment's id to the activity, reached through the adapter.
 */
package com.fensaro.HomeWorkModule.activities;

import android.view.View;

import org.json.JSONObject;

class AttachmentClickListener implements View.OnClickListener {
    final HomeWorkAttachmentActivity.AttachmentAdapter adapter;
    final int position;
    final JSONObject attachment;

    AttachmentClickListener(HomeWorkAttachmentActivity.AttachmentAdapter adapter, int position, JSONObject attachment) {
        this.adapter = adapter;
        this.position = position;
        this.attachment = attachment;
    }

    @Override
    public void onClick(View v) {
        // optInt gives 0 when "attachment_id" is missing or not numeric, so the dialog then gets
        // id 0 with a valid position.
        adapter.activity.showDeleteDialog(position, attachment.optInt("attachment_id", 0));
    }
}
