package com.fensaro.services;

import android.util.Log;

import com.android.volley.Response;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.common.utils.CommonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the offline audience reply for one department and reports to service.receiver with 1 on
 * success or 2 on error. Both carry department_id, departmentName, position and status.
 */
class DepartmentDownloadSuccessListener implements Response.Listener<String> {
    final DepartmentDownloadService service;

    DepartmentDownloadSuccessListener(DepartmentDownloadService service) {
        this.service = service;
    }

    @Override
    public void onResponse(String response) {
        Log.e(service.logTag, "getAudienceOfflineData:response "+ response);

        // A null response sends nothing to the receiver and leaves the progress dialog open.
        if (response != null) {
            CommonUtils.dismissProgressDialog();

            try {
                JSONArray jsonArray = new JSONArray(response);

                // storeOfflineUsers runs before the id lookup, so the users stay stored even if
                // the lookup below fails.
                new DatabaseUtils().storeOfflineUsers(jsonArray);

                // Expects a non-empty array whose first entry has a non-empty "departments" array;
                // otherwise a JSONException takes the error path. The id must be an Integer for
                // the cast to work.
                JSONObject jsonObject = jsonArray.getJSONObject(0).getJSONArray("departments").getJSONObject(0);
                service.resultBundle.putInt("department_id", (int) jsonObject.get("id"));
                service.resultBundle.putString("departmentName", service.departmentName);
                service.resultBundle.putInt("position", service.position);
                service.resultBundle.putString("status", "Success");
                Log.e(service.logTag, "onResponse: STATUS_FINISHED");
                service.receiver.send(1, service.resultBundle);



            } catch (JSONException e) {

                service.resultBundle.putInt("department_id", 0);
                service.resultBundle.putString("departmentName", service.departmentName);
                service.resultBundle.putInt("position", service.position);
                service.resultBundle.putString("status", "Error");
                Log.e(service.logTag, "onResponse: STATUS_ERROR");
                service.receiver.send(2, service.resultBundle);
                Log.e(service.logTag, "onErrorResponse: "+"Data not found,Try again later.");
                e.printStackTrace();
            }
        }
    }
}
