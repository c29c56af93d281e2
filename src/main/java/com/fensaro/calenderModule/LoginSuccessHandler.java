/*
 * Completes an institute switch started from the calendar screen. On success it copies the current
 * institute's profile into preferences, selecting its first academic year and that year's first
 * department, then replaces the calendar screen with the dashboard. A failed result does nothing
 * and leaves the switch dialog open.
 */
package com.fensaro.calenderModule;

import android.content.Intent;

import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.Utils.ResultCallback;
import com.fensaro.calenderModule.ParentDashboardNew.DashboardActivity;

import app.attendance.model.UserProfile2;

import app.storage.prefs.PrefsHelper;
class LoginSuccessHandler extends ResultCallback {
    final com.fensaro.calenderModule.SyncClickListener parent;

    LoginSuccessHandler(com.fensaro.calenderModule.SyncClickListener listener) {
        this.parent = listener;
    }

    @Override
    protected void onResult(boolean success) {
        // Requires at least one academic year that has at least one department, since get(0) on an
        // empty list throws; save() runs after all of the puts.
        if (success) {
            UserProfile2 profile = (new DatabaseUtils()).getCurrentInstitute();
            PrefsHelper.put("remainingBalance", profile.getRemainingBalance());
            PrefsHelper.put("institute_user_id", profile.getInstituteUserId());
            PrefsHelper.put("role", profile.getRole());
            PrefsHelper.put("selected_year_id", profile.getAcademicYears().get(0).getYearId());
            PrefsHelper.put("selected_year_name", profile.getAcademicYears().get(0).getYearName());
            PrefsHelper.put("selected_dept_id", profile.getAcademicYears().get(0).getDepartments().get(0).getDeptId());
            PrefsHelper.put("selected_dept_name", profile.getAcademicYears().get(0).getDepartments().get(0).getDeptName());
            PrefsHelper.save();
            this.parent.activity.instituteChangeDialog.dismiss();
            CalendarActivity activity = this.parent.activity;
            // Passes IsOfflineDataCalled 0 to the dashboard, and the following finish removes the
            // calendar screen from the back stack.
            activity.startActivity((new Intent(this.parent.activity, DashboardActivity.class)).putExtra("IsOfflineDataCalled", 0));
            this.parent.activity.finish();
        }

    }
}
