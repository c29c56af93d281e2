/*
 * Resets StudentMyLeaveActivity's loading UI when a leave request fails: it stops any swipe
 * refresh, hides the main progress and the load-more bar, and logs the Volley message.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.util.Log;
import android.view.View;

class StudentLeaveErrorListener implements com.android.volley.Response.ErrorListener {
    /** Error listener constructor. */
    StudentLeaveErrorListener(StudentMyLeaveActivity studentMyLeaveActivity) {
        this.activity = studentMyLeaveActivity;

    }

    /** Activity object */
    final StudentMyLeaveActivity activity;

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        if (activity.swipeRefresh.isRefreshing()) {
            activity.swipeRefresh.setRefreshing(false);
        }
        activity.setProgressVisible(false);
        activity.loadMoreProgressbar.setVisibility(View.GONE);
        // A null message is logged as the text null.
        Log.e("MyLeaveActivity", "Error" + volleyError.getMessage());
    }
}
