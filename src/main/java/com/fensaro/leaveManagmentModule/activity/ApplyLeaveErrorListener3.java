/*
 * Volley error handler for the leave form's request. It hides both the progress bar and the form
 * container and logs the message, with no toast, so the screen is left without visible content.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.util.Log;
import android.view.View;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class ApplyLeaveErrorListener3 implements ErrorListener {
    final ApplyLeaveActivity activity;

    ApplyLeaveErrorListener3(ApplyLeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressbar.setVisibility(View.GONE);
        activity.viewContainer.setVisibility(View.GONE);
        Log.e(ApplyLeaveActivity.TAG, "Error" + error.getMessage());
    }
}
