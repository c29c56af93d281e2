/*
 * Holds the select-all listener that posted it, in a field named activity. It reads the screen's
 * staffListAdapter only when run executes, so the refresh uses the adapter the screen holds at
 * that moment.
 */
package com.fensaro.holidayCalendarModule.activities;

/**
 * Posted by JobTitleWeekOffSelectAllListener to call staffListAdapter.notifyDataSetChanged() after 500 ms.
 */
class RefreshStaffWeekOffRunnable implements Runnable {
    final JobTitleWeekOffSelectAllListener activity;

    RefreshStaffWeekOffRunnable(JobTitleWeekOffSelectAllListener jobTitleWeekOffSelectAllListener) {
        this.activity = jobTitleWeekOffSelectAllListener;
    }

    @Override
    public void run() {
        activity.activity.staffListAdapter.notifyDataSetChanged();
    }
}
