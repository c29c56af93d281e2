/*
 * Handles the server's reply to deleting one uploaded attachment. Status 0 removes the entry at
 * position from the shared attachments JSON, the selected paths and the list adapter, then shows
 * the server's msg; any other status only shows msg.
 */
package com.fensaro.HomeWorkModule.activities;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.fensaro.common.NetworkUtil;

import org.json.JSONObject;

class DeleteResponseListener implements Response.Listener<JSONObject> {

    final HomeWorkAttachmentActivity activity;
    final int position;

    DeleteResponseListener(HomeWorkAttachmentActivity activity, int position){
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Dismissed before the response is inspected, whatever the status turns out to be.
        activity.dismissProgress();
        Log.d(activity.logTag, "callWebServiceInquiryDetails : onResponse: >> " + response.toString());

        // optInt returns 0 when status is missing or not a number, so such a reply is handled as a
        // success.
        if (response.optInt("status") == 0) {

            HomeWorkAttachmentActivity.attachmentsJson = NetworkUtil.removeJsonEntry(position, HomeWorkAttachmentActivity.attachmentsJson);
            activity.selectedPaths.remove(position);
            activity.attachmentAdapter.notifyDataSetChanged();
            if (activity.attachmentAdapter != null) {
                activity.attachmentAdapter.removeItem(position);
            }
            Toast.makeText(activity.context, response.optString("msg"), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity.activityContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
        }
    }
}
