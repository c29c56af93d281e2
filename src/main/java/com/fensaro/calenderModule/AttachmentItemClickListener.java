package com.fensaro.calenderModule;

import android.view.View;

import org.json.JSONObject;

/**
 * Removes the tapped attachment: one already stored on the server (it has an "id") through
 * remove_attendance_doc, one picked on this screen from both lists at once.
 */
class AttachmentItemClickListener implements View.OnClickListener {
    final AttendanceAttachmentActivity.AttachmentAdapter adapter;
    final JSONObject attachment;
    final int position;

    AttachmentItemClickListener(AttendanceAttachmentActivity.AttachmentAdapter adapter, JSONObject attachment, int position) {
        this.adapter = adapter;
        this.attachment = attachment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AttendanceAttachmentActivity activity = (AttendanceAttachmentActivity) adapter.context;
        if (attachment.optString("id").length() > 0) {
            activity.removeAttendanceDoc(attachment.optString("id"), position);
            return;
        }
        activity.attachmentList1.remove(position);
        for (int i = 0; i < activity.attachmentlist1.length(); i++) {
            if (activity.attachmentlist1.opt(i) == attachment) {
                activity.attachmentlist1.remove(i);
                break;
            }
        }
        adapter.setData(activity.attachmentList1);
    }
}
