package com.fensaro.calenderModule.ParentDashboardNew;

import android.util.Log;

import com.android.volley.Response;
import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.DatabaseUtils;

import org.json.JSONObject;

/**
 * Keeps the institute profiles of the answer ({status, msg, data:[profiles]}) in place of the old ones, then loads
 * the offline data (after a login) or shows the dashboard. Another status shows the server's message.
 */
class MultiInstituteResponseListener implements Response.Listener<String> {

    final DashboardActivity activity;

    MultiInstituteResponseListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.i(activity.TAG2, "getInstituteDetail: response >> " + response);
        try {
            JSONObject object = new JSONObject(response);
            if (object.optInt("status", 1) == 0) {
                new DatabaseUtils().replaceOfflineRecord(response);
                activity.refreshOfflineData();
            } else {
                if (DashboardActivity.progressDialog5.isShowing()) DashboardActivity.progressDialog5.dismiss();
                AppUtils.showMessage(object.optString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (DashboardActivity.progressDialog5.isShowing()) DashboardActivity.progressDialog5.dismiss();
        }
    }
}
