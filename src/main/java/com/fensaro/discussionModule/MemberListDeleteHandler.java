/*
 * Handles a text reply to a member-list request. It closes the progress dialog, parses the JSON,
 * and on status 0 reloads the members with refresh false. Every handled status shows the server's
 * msg as a short toast on the application context.
 */
package com.fensaro.discussionModule;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.fensaro.common.NetworkUtil;

import org.json.JSONException;
import org.json.JSONObject;

class MemberListDeleteHandler implements com.android.volley.Response.Listener<String> {
    final MemberListActivity activity;
    final ProgressDialog dialog;
    final Context context;

    MemberListDeleteHandler(MemberListActivity activity, ProgressDialog progressDialog, Context context) {
        this.activity = activity;
        this.dialog = progressDialog;
        this.context = context;
    }

    @Override // com.android.volley.Response.Listener
    public void onResponse(String response) {
        // The progress dialog is dismissed for every reply, an invalid one included.
        this.dialog.dismiss();
        // Replies that fail NetworkUtil.isValidResponse are dropped without showing any message.
        if (NetworkUtil.isValidResponse(response)) {
            try {
                JSONObject json = new JSONObject(response);
                int status = json.optInt("status");
                String message = json.optString("msg");
                // Status 0 reloads and then shows msg, statuses 1 and 101 only show msg, and any
                // other status shows nothing. A missing status reads as 0 through optInt.
                if (status == 0) {
                    activity.loadMembers("https://portal.example/api/get_class_details", context, false);
                    Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                } else if (status == 1) {
                    Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                } else if (status == 101) {
                    Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // A reply that is not valid JSON is only printed as a stack trace, and the dialog
                // is already closed.
                e.printStackTrace();
            }
        }
    }
}
