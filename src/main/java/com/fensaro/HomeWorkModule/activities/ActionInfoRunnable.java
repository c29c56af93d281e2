/*
 * Runnable that, when run, asks the student list activity to show its tooltip, passing the info
 * action's view id.
 */
package com.fensaro.HomeWorkModule.activities;

import com.school365.csi.R;

/**
 * Shows the tooltip for the info action.
 */
class ActionInfoRunnable implements Runnable {

    final HomeWorkStudentListActivity activity;

    ActionInfoRunnable(HomeWorkStudentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The activity owns the tooltip logic; this only supplies which view id to use.
        activity.showTooltip(R.id.actionInfo);
    }
}
