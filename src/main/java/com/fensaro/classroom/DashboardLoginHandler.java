/*
 * Finishes an institute switch by copying the current institute's profile into PrefsHelper and
 * opening the dashboard. On success it saves the remaining balance, the institute user id and the
 * role. It also stores the first academic year and the first department as the selection. It then
 * closes the change dialog and NotificationActivity.
 */
package com.fensaro.classroom;

import android.app.Activity;
import android.content.Intent;

import app.attendance.model.UserProfile2;
import app.storage.prefs.PrefsHelper;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.Utils.ResultCallback;
import com.fensaro.calenderModule.ParentDashboardNew.DashboardActivity;

class DashboardLoginHandler extends ResultCallback {
    final LoginClickListener parent;

    DashboardLoginHandler(LoginClickListener parent) {
        this.parent = parent;
    }

    @Override
    protected void onResult(boolean success) {
        if(success) {
            UserProfile2 profile = new DatabaseUtils().getCurrentInstitute();
            PrefsHelper.setPref("remainingBalance", profile.getRemainingBalance());
            PrefsHelper.setPref("institute_user_id", profile.getInstituteUserId());
            PrefsHelper.setPref("role", profile.getRole());
            // Assumes the profile has at least one academic year and that the first year has at
            // least one department; get(0) on an empty list throws.
            PrefsHelper.setPref("selected_year_id", profile.getAcademicYears().get(0).getYearId());
            PrefsHelper.setPref("selected_year_name", profile.getAcademicYears().get(0).getYearName());
            PrefsHelper.setPref("selected_dept_id", profile.getAcademicYears().get(0).getDepartments().get(0).getDepartmentId());
            PrefsHelper.setPref("selected_dept_name", profile.getAcademicYears().get(0).getDepartments().get(0).getDepartmentName());
            // Persists the values set above before this screen is left.
            PrefsHelper.savePrefs();
            this.parent.activity.instituteChangeDialog.dismiss();
            Activity activity = this.parent.activity;
            activity.startActivity(new Intent(activity, DashboardActivity.class).putExtra("IsOfflineDataCalled", 0));
            this.parent.activity.finish();
        }
    }
}
