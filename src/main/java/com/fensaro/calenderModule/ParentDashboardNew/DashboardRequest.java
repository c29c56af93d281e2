/*
 * Volley string request that posts institute, user, year and department IDs, plus the student ID
 * when a student is logged in. Before sending, it logs the URL and the parameters under the
 * activity's TAG2 tag.
 */
package com.fensaro.calenderModule.ParentDashboardNew;

import android.util.Log;

import com.fensaro.Utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

class DashboardRequest extends com.android.volley.toolbox.StringRequest {

    final DashboardActivity activity;
    
    final String instituteId;
    final String userId;
    final String yearId;
    final int departmentId;
    /**
     * Holds the url2 argument, which only the log line uses; the request itself goes to the url
     * passed to super.
     */
    final String url;

    DashboardRequest(DashboardActivity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener,
                    String instituteId, String userId, String yearId, int departmentId, String url2) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.instituteId = instituteId;
        this.userId = userId;
        this.yearId = yearId;
        this.departmentId = departmentId;
        this.url = url2;
    }

    // Request body parameters
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();

        // Core parameters
        params.put("i_id", instituteId);
        params.put("user_id", userId);
        params.put("year_id", yearId);
        // departmentId is an int, so joining it with an empty string turns it into text; for
        // example 7 becomes "7".
        params.put("department_id", departmentId + "");

        // The student ID is added only for a student login, so other sessions send four
        // parameters.
        if (AppUtils.UserSession.isStudentLogin()) {
            params.put("student_id", AppUtils.UserSession.getStudentId() + "");
        }

        Log.e(activity.TAG2, "getOfflineData: URL >> " + url + " params: " + params);
        return params;
    }
}
