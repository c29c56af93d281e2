/*
 * On a Volley error for the student's leave request, turns off the main and load-more progress
 * indicators and logs the message. No toast or retry is shown, and the list is not touched.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.util.Log;
import android.view.View;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class MyLeaveErrorListener implements ErrorListener {
    final StudentMyLeaveActivity activity;

    MyLeaveErrorListener(StudentMyLeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.setProgressVisible(false);
        activity.loadMoreProgressbar.setVisibility(View.GONE);
        Log.e("MyLeaveActivity", "Error" + error.getMessage());
    }
}
