/*
 * Handles the attendance upload response. A status of 0 hides the progress indicator, deletes the
 * stored records and shows the server's msg; optInt also gives 0 when the field is missing or not
 * a number. Any other status only hides the progress and shows msg.
 */
package com.fensaro.attendance;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

class StoreAttendanceSuccessListener implements Response.Listener<JSONObject> {
    final AttendanceScannerActivity activity;

    StoreAttendanceSuccessListener(AttendanceScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.d("callWebServiceQr", "callWebServiceQr : onResponse: >> " + response.toString());
        int status = response.optInt("status");
        if (status == 0) {
            activity.dismissProgress();
            activity.clearSyncedRecords();
            Toast.makeText(activity, response.optString("msg"), Toast.LENGTH_SHORT).show();
        } else {
            activity.dismissProgress();
            Toast.makeText(activity, response.optString("msg"), Toast.LENGTH_SHORT).show();
        }
    }
}
