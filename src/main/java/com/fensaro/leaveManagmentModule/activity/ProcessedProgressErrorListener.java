package com.fensaro.leaveManagmentModule.activity;

import android.util.Log;
import android.view.View;

/**
 * Hides only the main progress bar. loadMoreProgressbar and the list state are left as they were.
 */
class ProcessedProgressErrorListener implements e.a.a.s.a_2 {

    final LeaveManagementProcessedFragment fragment;

    ProcessedProgressErrorListener(LeaveManagementProcessedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(e.a.a.x error) {
        fragment.progressbar.setVisibility(View.GONE);
        Log.e("LeaveManagementProcesse", "Error" + error.getMessage());
    }
}
