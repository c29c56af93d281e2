/*
 * Retry action for the my-leaves screen: shows the spinner, hides the no-connection layout and
 * calls loadLeaves again.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.view.View;

class RetryClickListener implements View.OnClickListener{
    final FacultyMyLeaveActivity activity;
     RetryClickListener(FacultyMyLeaveActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.progressbar.setVisibility(View.VISIBLE);
        // The error layout is hidden before loading starts, so a new failure can show it again.
        activity.lytNoConnection.setVisibility(View.GONE);
        activity.loadLeaves();

    }
}
