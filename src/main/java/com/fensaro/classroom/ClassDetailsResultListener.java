/*
 * Parses the JSON reply to a MemberDetailActivity request and acts on its status and message. A
 * status of 0 reloads the class details and shows the server message as a toast. Statuses 1 and
 * 101 only show the message.
 */
package com.fensaro.classroom;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.fensaro.common.NetworkUtil;

import org.json.JSONException;
import org.json.JSONObject;

class ClassDetailsResultListener implements com.android.volley.Response.Listener<String> {

    final MemberDetailActivity activity;
    final ProgressDialog dialog;

    ClassDetailsResultListener(MemberDetailActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        // The response must pass NetworkUtil.isValid before the progress dialog is dismissed and
        // the body is parsed.
        if(NetworkUtil.isValid(response)) {
            this.dialog.dismiss();

            try {
                JSONObject json = new JSONObject(response);
                int status = json.optInt("status");
                String message = json.optString("msg");
                // Any status other than 0, 1 or 101 falls through with no toast and no reload.
                if(status == 0) {
                    this.activity.loadClassDetails("https://portal.example/api/get_class_details");
                    Toast toast = Toast.makeText(this.activity.getApplicationContext(), message, Toast.LENGTH_SHORT);
                    toast.show();
                } else if(status == 1) {
                    Toast toast = Toast.makeText(this.activity.getApplicationContext(), message, Toast.LENGTH_SHORT);
                    toast.show();
                } else if(status == 101) {
                    Toast toast = Toast.makeText(this.activity.getApplicationContext(), message, Toast.LENGTH_SHORT);
                    toast.show();
                }
            } catch (JSONException e) {
                // Malformed JSON is only logged, and the user sees no message.
                e.printStackTrace();
            }
        }
    }
}
