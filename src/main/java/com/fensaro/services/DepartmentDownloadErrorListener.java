package com.fensaro.services;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Mirrors the error branch of DepartmentDownloadSuccessListener by sending status 2 with
 * department_id 0. The receiver therefore sees the same keys for both kinds of failure.
 */
class DepartmentDownloadErrorListener implements Response.ErrorListener {
    final DepartmentDownloadService service;

    DepartmentDownloadErrorListener(DepartmentDownloadService service) {
        this.service = service;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        Toast.makeText(service.getBaseContext(), "Data not found,Try again later.", Toast.LENGTH_SHORT).show();
        service.resultBundle.putInt("department_id", 0);
        service.resultBundle.putString("departmentName", service.departmentName);
        service.resultBundle.putInt("position", service.position);
        service.resultBundle.putString("status", "Error");
        service.receiver.send(2, service.resultBundle);

        Log.e(service.logTag, "onErrorResponse: "+"Data not found,Try again later.");
    }
}
