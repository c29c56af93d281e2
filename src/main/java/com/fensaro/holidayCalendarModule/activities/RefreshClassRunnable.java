/*
 * Reaches the create screen through the listener that posted it, so staffAdapter is read when run
 * executes rather than when the runnable is posted.
 */
package com.fensaro.holidayCalendarModule.activities;

/**
 * Posted by JobTitleSelectAllListener to call staffAdapter.notifyDataSetChanged() after a delay.
 */
class RefreshClassRunnable implements Runnable {
    final JobTitleSelectAllListener selectAll;

    RefreshClassRunnable(JobTitleSelectAllListener jobTitleSelectAllListener) {
        this.selectAll = jobTitleSelectAllListener;
    }

    @Override
    public void run() {
        selectAll.activity.staffAdapter.notifyDataSetChanged();
    }
}
