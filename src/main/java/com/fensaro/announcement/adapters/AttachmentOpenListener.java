/*
 * Preview tap handler that passes the row's captured position, file_name and file_path to the
 * adapter's open listener.
 */
package com.fensaro.announcement.adapters;

import android.view.View;

import org.json.JSONObject;

class AttachmentOpenListener implements View.OnClickListener {
    final AttachmentAdapter adapter;
    final int position ;
    final JSONObject attachment;

    AttachmentOpenListener(AttachmentAdapter adapter, int position , JSONObject attachment) {
        this.adapter = adapter;
        this.position = position;
        this.attachment = attachment ;
    }

    @Override
    public void onClick(View view) {
        adapter.openListener.onAttachmentClick(position, attachment.optString("file_name"), attachment.optString("file_path"));

    }
}
