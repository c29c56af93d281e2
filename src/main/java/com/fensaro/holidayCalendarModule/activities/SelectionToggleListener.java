package com.fensaro.holidayCalendarModule.activities;

import com.fensaro.holidayCalendarModule.adapters.ClassroomListAdapter;

/** 展開或收合所點選的群組 */
class SelectionToggleListener implements ClassroomListAdapter.OnHeaderChangeListener {
    SelectionToggleListener(HolidayCalenderActivity activity) {
        this.activity = activity;
    }

    /**
     * The header position goes through g() first; that value is used for both the check and the
     * branch taken.
     */
    public void onHeaderChanged(int position) {
        if (this.activity.classAdapter.i(this.activity.classAdapter.g(position))) {
            this.activity.classAdapter.e(this.activity.classAdapter.g(position));
        } else {
            this.activity.classAdapter.f(this.activity.classAdapter.g(position));
        }

    }

    final HolidayCalenderActivity activity;
}
