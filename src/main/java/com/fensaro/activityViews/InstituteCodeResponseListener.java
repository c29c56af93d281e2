/*
 * Parses the redemption reply as JSON and shows its "message" in an alert. The alert's OK button
 * decides, through StatusDialogClickListener, whether to go home.
 */
package com.fensaro.activityViews;

import android.app.AlertDialog;

import com.school365.csi.R;

import org.json.JSONObject;

class InstituteCodeResponseListener implements com.android.volley.Response.Listener<String> {
    final InstituteCodeRedeemActivity activity;

    InstituteCodeResponseListener(InstituteCodeRedeemActivity InstituteCodeRedeemActivity) {
        this.activity = InstituteCodeRedeemActivity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(activity.getString(R.string.alert));
            // A reply without "message" shows an empty body.
            builder.setMessage(jsonObject.optString("message"));
            builder.setNeutralButton(activity.getString(R.string.ok),
                    new StatusDialogClickListener(this, jsonObject));
            builder.create();
            builder.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
