package com.fensaro.calenderModule.ParentDashboardNew;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.Spinner;

import app.attendance.model.SpinnerBinder;
import app.storage.prefs.PrefsHelper;

/**
 * The drawer's year spinner: a confirmed year is stored, the department spinner starts again from the year's first
 * department, and that department's offline data is loaded.
 */
class DepartmentAdapterListener extends SpinnerBinder {

    final DashboardActivity activity;

    DepartmentAdapterListener(DashboardActivity dashboardActivity, Context context, Spinner spinner, LinearLayout layout, boolean yearMode, boolean highlight) {
        super(context, spinner, layout, yearMode, highlight);
        activity = dashboardActivity;
    }

    @Override
    protected void onSelectionChanged(int id, String label) {
        PrefsHelper.put("selected_year_name", label);
        PrefsHelper.put("selected_year_id", id);
        PrefsHelper.commit();
        if (activity.dataLoader != null) {
            activity.dataLoader.selectYear(id);
        }
        activity.fetchOfflineData(PrefsHelper.getString("institute_id", ""), PrefsHelper.getString("user112", ""), String.valueOf(id), PrefsHelper.getInt("selected_dept_id", 0));
    }
}
