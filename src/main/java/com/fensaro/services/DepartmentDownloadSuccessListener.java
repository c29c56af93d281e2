/*
 * Turns the offline audience reply into stored users and a status report for the caller. The
 * response string is parsed as a JSON array and saved through DatabaseUtils, and then the first
 * department's id fills the result bundle. Any JSONException along the way switches to the error
 * report instead. Receiver, name, position and bundle are captured when the listener is
 * constructed, not read from the service at reply time.
 */
package com.fensaro.services;

import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import com.android.volley.Response;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.common.utils.CommonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the offline audience reply for one department and reports to receiver with 1 on
 * success or 2 on error. Both carry department_id, departmentName, position and status.
 */
class DepartmentDownloadSuccessListener implements Response.Listener<String> {
    final DepartmentDownloadService service;
    /**
     * This request's department, kept when it is queued: the service handles its next intent before
     * this reply arrives and overwrites its own fields.
     */
    final ResultReceiver receiver;
    final String departmentName;
    final int position;
    final Bundle resultBundle;

    DepartmentDownloadSuccessListener(DepartmentDownloadService service) {
        this.service = service;
        this.receiver = service.receiver;
        this.departmentName = service.departmentName;
        this.position = service.position;
        this.resultBundle = service.resultBundle;
    }

    @Override
    public void onResponse(String response) {
        Log.e(service.logTag, "getAudienceOfflineData:response "+ response);

        // A null reply sends nothing at all, so the caller hears neither success nor error and the
        // progress dialog is not dismissed.
        if (response != null) {
            CommonUtils.dismissProgressDialog();

            try {
                JSONArray jsonArray = new JSONArray(response);

                // Users are stored before the department id is read, so a reply whose first
                // element lacks a departments array still reaches storeOfflineUsers before the
                // error report.
                new DatabaseUtils().storeOfflineUsers(jsonArray);

                // Element 0 of the array, then element 0 of its departments array; for
                // [{"departments":[{"id":7}]}] the bundle gets department_id 7.
                JSONObject jsonObject = jsonArray.getJSONObject(0).getJSONArray("departments").getJSONObject(0);
                resultBundle.putInt("department_id", (int) jsonObject.get("id"));
                resultBundle.putString("departmentName", departmentName);
                resultBundle.putInt("position", position);
                resultBundle.putString("status", "Success");
                Log.e(service.logTag, "onResponse: STATUS_FINISHED");
                receiver.send(1, resultBundle);



            } catch (JSONException e) {

                resultBundle.putInt("department_id", 0);
                resultBundle.putString("departmentName", departmentName);
                resultBundle.putInt("position", position);
                resultBundle.putString("status", "Error");
                Log.e(service.logTag, "onResponse: STATUS_ERROR");
                receiver.send(2, resultBundle);
                Log.e(service.logTag, "onErrorResponse: "+"Data not found,Try again later.");
                e.printStackTrace();
            }
        }
    }
}
