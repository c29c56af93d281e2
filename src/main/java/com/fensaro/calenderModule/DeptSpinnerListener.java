/*
 * Department spinner binding that stores the chosen department name and id in PrefsHelper on each
 * selection change, commits them and asks the calendar activity to reload.
 */
package com.fensaro.calenderModule;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.Spinner;

import app.attendance.model.SpinnerBinder;
import app.storage.prefs.PrefsHelper;

class DeptSpinnerListener extends SpinnerBinder {
    final CalendarActivity activity;

    DeptSpinnerListener(CalendarActivity calendarActivity, Context context,
                        Spinner spinner, LinearLayout linearLayout, boolean allowAll, boolean selectDefault) {
        super(context, spinner, linearLayout, allowAll, selectDefault);
        activity = calendarActivity;
    }

    @Override
    protected void onSelectionChanged(int itemId, String itemName) {
        PrefsHelper.put("selected_dept_name", itemName);
        PrefsHelper.put("selected_dept_id", itemId);
        // Commits before reloadData, so the new values are written before the reload begins.
        PrefsHelper.commit();
        activity.reloadData();
    }
}
