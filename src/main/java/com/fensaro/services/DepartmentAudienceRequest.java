/*
 * Sends one department's offline-audience query as a Volley string request with form parameters.
 * The constructor fixes the institute, user, year and department values, and Volley calls
 * getParams when it builds the body. The reply and any failure go to the listeners handed to the
 * constructor, and the service is used only for its log tag.
 */
package com.fensaro.services;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.fensaro.Utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

class DepartmentAudienceRequest extends StringRequest {
    final DepartmentDownloadService service;
    final String instituteId;
    final String userId;
    final int yearId;
    final int departmentId;

    DepartmentAudienceRequest(DepartmentDownloadService service, int method, String urlOfflineAudience, Response.Listener<String> responseListener, Response.ErrorListener errorListener, String instituteId, String userId, int yearId, int departmentId) {
        super(method, urlOfflineAudience, responseListener, errorListener);
        this.service = service;
        this.instituteId = instituteId;
        this.userId = userId;
        this.yearId = yearId;
        this.departmentId = departmentId;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        params.put("i_id", instituteId);
        params.put("user_id", userId);
        // Ints become decimal strings by concatenation, e.g. year 3 and department 12 are sent as
        // "3" and "12".
        params.put("year_id", yearId + "");
        params.put("department_id", departmentId + "");

        // The session user type is compared ignoring case, and only type "4" adds student_id, so
        // every other user sends four parameters.
        if (AppUtils.UserSession.getUserType().equalsIgnoreCase("4")) {
            params.put("student_id", AppUtils.UserSession.getStudentId() + "");
        }

        Log.e(service.logTag, "getAudienceOfflineData:params: "+ params);
        return params;
    }
}
