/*
 * Volley error handler for pending-leave requests that leaves the layout alone. It shows a short
 * "Network Error" toast, logs the message and prints the stack trace, and changes no view or list.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class PendingLeaveErrorToastListener implements ErrorListener {
    final FacultyLeaveManagementPendingFragment fragment;

    PendingLeaveErrorToastListener(FacultyLeaveManagementPendingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(fragment.getActivity(), "Network Error", Toast.LENGTH_SHORT).show();
        Log.e(FacultyLeaveManagementPendingFragment.TAG, "Error" + error.getMessage());
        error.printStackTrace();
    }
}
