package com.fensaro.leaveManagmentModule.activity;

import android.view.View;

class RetryClickListener2 implements View.OnClickListener {

    final FacultyApplyLeaveActivity activity;

    RetryClickListener2(FacultyApplyLeaveActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the progress bar and the form's container (hidden offline) and hides the no-connection
     * view, then requests the leave settings and leave reasons again.
     */
    @Override
    public void onClick(View view) {
        activity.progressbar.setVisibility(View.VISIBLE);
        activity.mainContainer.setVisibility(View.VISIBLE);
        activity.lytNoConnection.setVisibility(View.GONE);
        activity.checkLeaveSetting();
        activity.fetchLeaveReasons();

    }
}
