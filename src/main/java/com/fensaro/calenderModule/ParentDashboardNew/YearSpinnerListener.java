package com.fensaro.calenderModule.ParentDashboardNew;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.Spinner;

import app.storage.prefs.PrefsHelper;
import app.attendance.model.SpinnerBinder;

/**
 * The drawer's department spinner: a confirmed department is stored and its offline data is loaded.
 */
class YearSpinnerListener extends SpinnerBinder {

    final DashboardActivity activity;

    YearSpinnerListener(DashboardActivity dashboardActivity, Context context, Spinner spinner, LinearLayout layout, boolean yearMode, boolean highlight) {
        super(context, spinner, layout, yearMode, highlight);
        activity = dashboardActivity;
    }

    @Override
    protected void onSelectionChanged(int id, String label) {
        PrefsHelper.put("selected_dept_name", label);
        PrefsHelper.put("selected_dept_id", id);
        PrefsHelper.commit();
        activity.fetchOfflineData(PrefsHelper.getString("institute_id", ""), PrefsHelper.getString("user112", ""), String.valueOf(PrefsHelper.getInt("selected_year_id", 0)), id);
    }
}
