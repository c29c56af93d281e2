package com.fensaro.calenderModule.ParentDashboardNew;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for the students and parents of the first class still to fetch (standardIds[0]) of a department.
 */
class OfflineAudienceRequest extends com.android.volley.toolbox.StringRequest {

    final DashboardActivity activity;
    final String yearId;
    final String departmentId;

    OfflineAudienceRequest(DashboardActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener,
                           com.android.volley.Response.ErrorListener errorListener, String yearId, String departmentId) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.yearId = yearId;
        this.departmentId = departmentId;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("i_id", com.fensaro.Utils.AppUtils.UserSession.getInstituteId());
        params.put("year_id", yearId);
        params.put("department_id", departmentId);
        params.put("standard_id", String.valueOf(activity.standardIds.get(0)));
        Log.e(activity.TAG2, "getAudienceOfflineData: params " + params);
        return params;
    }
}
