/*
 * Handles the JSON reply to the QR user lookup. On success it parses the reply into the scanner
 * activity's searchUserModel and opens UserProfileActivity with the found user's id and name as
 * extras.
 */
package com.fensaro.userDirectoryModule.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.fensaro.model.SearchUserUsingQrModel;

import org.json.JSONObject;

class QrSearchResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final CustomViewFinderScannerActivity activity;

    QrSearchResponseListener(CustomViewFinderScannerActivity customViewFinderScannerActivity) {
        this.activity = customViewFinderScannerActivity;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.d("callWebServiceQr", "callWebServiceQr : onResponse: >> " + response.toString());
        // A missing "status" also reads as 0, so such a reply is parsed as a success.
        if (response.optInt("status") == 0) {
            // The model is stored on the activity before the extras are read from it, so the
            // activity keeps the last successful result.
            this.activity.searchUserModel = new com.google.gson.Gson().fromJson(response.toString(), SearchUserUsingQrModel.class);
            Intent intent = new Intent(this.activity, UserProfileActivity.class);
            intent.putExtra("STUDENT_ID_FROM_QR", this.activity.searchUserModel.getData().getUser_id());
            intent.putExtra("STUDENT_NAME_FROM_QR", this.activity.searchUserModel.getData().getName());
            this.activity.startActivity(intent);
            return;
        }
        // Any other status shows the reply's "msg" as a short toast.
        Toast.makeText(this.activity, response.optString("msg"), Toast.LENGTH_SHORT).show();
    }
}
