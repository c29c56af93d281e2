package com.fensaro.calenderModule;

import android.widget.Toast;

import com.fensaro.common.utils.CommonUtils;

import org.json.JSONObject;

/**
 * On status 0 the removed document leaves the list; otherwise the server's message is shown.
 */
class AttachmentResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final AttendanceAttachmentActivity activity;
    final int position;

    AttachmentResponseListener(AttendanceAttachmentActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResponse(JSONObject response) {
        CommonUtils.dismissProgressDialog();
        if (response.optInt("status") == 0) {
            activity.attachmentList1.remove(position);
            activity.adapter.setData(activity.attachmentList1);
        } else {
            Toast.makeText(activity, response.optString("msg"), Toast.LENGTH_SHORT).show();
        }
    }
}
