/*
 * Reports a failed department download back to the caller's ResultReceiver. The receiver, name,
 * position and bundle are copied from the service when the listener is built, so the report
 * carries the values of the request that created it. On error it shows a short toast, fills the
 * bundle and sends code 2.
 */
package com.fensaro.services;

import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DepartmentDownloadErrorListener implements Response.ErrorListener {
    final DepartmentDownloadService service;
    /**
     * This request's department, kept when it is queued: the service handles its next intent before
     * this reply arrives and overwrites its own fields.
     */
    final ResultReceiver receiver;
    final String departmentName;
    final int position;
    final Bundle resultBundle;

    DepartmentDownloadErrorListener(DepartmentDownloadService service) {
        this.service = service;
        this.receiver = service.receiver;
        this.departmentName = service.departmentName;
        this.position = service.position;
        this.resultBundle = service.resultBundle;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        Toast.makeText(service.getBaseContext(), "Data not found,Try again later.", Toast.LENGTH_SHORT).show();
        // Zero stands in the id slot because no department came back; the success path puts the
        // server's id here instead.
        resultBundle.putInt("department_id", 0);
        resultBundle.putString("departmentName", departmentName);
        resultBundle.putInt("position", position);
        resultBundle.putString("status", "Error");
        receiver.send(2, resultBundle);

        Log.e(service.logTag, "onErrorResponse: "+"Data not found,Try again later.");
    }
}
