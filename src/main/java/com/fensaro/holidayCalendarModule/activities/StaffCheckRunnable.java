package com.fensaro.holidayCalendarModule.activities;

import java.util.HashSet;

/**
 * Deferred step on the week-off screen that checks cbStaff when the given id set contains 2;
 * otherwise the box is left as it is.
 */
class StaffCheckRunnable implements Runnable {
    final HolidayCalenderCreateWeekOffActivity activity;
    final HashSet selectedIds;

    StaffCheckRunnable(HolidayCalenderCreateWeekOffActivity holidayCalenderCreateWeekOffActivity, HashSet hashSet) {
        this.activity = holidayCalenderCreateWeekOffActivity;
        this.selectedIds = hashSet;
    }

    @Override
    public void run() {
        // The literal 2 is boxed to an Integer, so only Integer elements equal to 2 match.
        if(selectedIds.contains(2)){
            activity.cbStaff.setChecked(true);
        }
    }
}
