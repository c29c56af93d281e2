package com.fensaro.leaveManagmentModule.activity;

import android.util.Log;
import android.view.View;

class StudentLeaveErrorListener implements e.a.a.s.a_2 {
    /** Error listener constructor. */
    StudentLeaveErrorListener(StudentMyLeaveActivity studentMyLeaveActivity) {
        this.activity = studentMyLeaveActivity;

    }

    /** Activity object */
    final StudentMyLeaveActivity activity;

    @Override
    public void a(e.a.a.x volleyError) {
        // Stops the refresh, main and load-more loaders so the screen does not stay busy; the
        // error is only logged.
        if (activity.swipeRefresh.b()) {
            activity.swipeRefresh.setRefreshing(false);
        }
        activity.showProgress(false);
        activity.loadMoreProgressbar.setVisibility(View.GONE);
        Log.e("MyLeaveActivity", "Error" + volleyError.getMessage());
    }
}
