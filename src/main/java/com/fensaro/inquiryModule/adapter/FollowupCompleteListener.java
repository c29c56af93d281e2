/*
 * Handles a successful response to the follow-up status request. It closes the progress dialog,
 * shows the server's message, writes the new flag into the follow-up object and redraws that row.
 * The object is captured when the request is built, so later list changes do not point the update
 * at a different entry.
 */
package com.fensaro.inquiryModule.adapter;

import android.util.Log;
import android.widget.Toast;

import com.fensaro.common.utils.CommonUtils;
import com.fensaro.model.InquiryFollowList;

import org.json.JSONObject;

class FollowupCompleteListener implements com.android.volley.Response.Listener<JSONObject> {
    final FollowupListAdapter adapter;
    final int position;
    final int status;
    final InquiryFollowList.FollowupListBean followup;

    FollowupCompleteListener(FollowupListAdapter adapter, int position, int status) {
        this.adapter = adapter;
        this.position = position;
        this.status = status;
        // The bean is taken when the listener is built, before the request is queued. A filter
        // that runs while the request is pending cannot shift which follow-up gets updated.
        this.followup = adapter.filteredFollowups.get(position);
    }

    @Override
    public void onResponse(JSONObject response) {
        // Closes the dialog that markFollowupComplete showed before queuing the request, whatever
        // the status turns out to be.
        CommonUtils.dismissProgressDialog();
        Log.i(FollowupListAdapter.tag, "onResponse: >> " + response.toString());
        // Only status 1 counts as success. Any other value, or a missing field that optInt reads
        // as 0, leaves the row unchanged and shows no message.
        if (response.optInt("status") == 1) {
            Toast.makeText(this.adapter.context, response.optString("msg"), Toast.LENGTH_SHORT).show();
            this.followup.setFollowup_flag(this.status);
            // The row is found again by object, because its position may have changed. If a filter
            // has since removed it, indexOf returns -1 and no row is redrawn, but the flag is
            // still updated on the object.
            int index = this.adapter.filteredFollowups.indexOf(this.followup);
            if (index >= 0) {
                this.adapter.notifyItemChanged(index);
            }
        }
    }
}
