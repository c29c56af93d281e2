/*
 * Academic year spinner binding. Each selection stores the year name and id in PrefsHelper,
 * commits them, reloads the calendar data and passes the year id to the department spinner binder.
 */
package com.fensaro.calenderModule;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.Spinner;

import app.attendance.model.SpinnerBinder;
import app.storage.prefs.PrefsHelper;

class YearSpinnerListener extends SpinnerBinder {
    final CalendarActivity activity;

    YearSpinnerListener(CalendarActivity calendarActivity, Context context,
                        Spinner spinner, LinearLayout linearLayout, boolean allowAll, boolean selectDefault) {
        super(context, spinner, linearLayout, allowAll, selectDefault);
        activity = calendarActivity;
    }

    @Override
    protected void onSelectionChanged(int itemId, String itemName) {
        PrefsHelper.put("selected_year_name",
                itemName);
        PrefsHelper.put("selected_year_id",
                itemId);
        PrefsHelper.commit();
        activity.reloadData();
        // deptSpinnerBinder may not exist yet, so the year is forwarded only when it is set.
        if (activity.deptSpinnerBinder != null) {
            activity.deptSpinnerBinder.selectYear(itemId);
        }
    }
}
