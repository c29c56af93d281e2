/*
 * Result callback of the login run when switching institutes. On success it copies the current
 * institute's profile into preferences and picks its first academic year and first department as
 * the selection. It then closes the institute dialog and replaces the screen with the dashboard.
 * On failure it does nothing, so the dialog stays open.
 */
package com.fensaro.classroom;

import android.content.Intent;

import app.attendance.model.UserProfile2;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.Utils.ResultCallback;
import com.fensaro.calenderModule.ParentDashboardNew.DashboardActivity;
import app.storage.prefs.PrefsHelper;

/**
 * After switching to the institute of the class opened from a notification, stores that
 * institute's balance, role, year and department and opens its dashboard.
 */
final class DashboardLoginCallback extends ResultCallback {
    final ClassDetailOpenClickListener owner;

    DashboardLoginCallback(ClassDetailOpenClickListener owner) {
        this.owner = owner;
    }

    @Override
    protected void onResult(boolean isLoginSuccessful) {
        if (isLoginSuccessful) {
            UserProfile2 userProfile = new DatabaseUtils().getCurrentInstitute();
            PrefsHelper.put("remainingBalance", userProfile.getRemainingBalance());
            PrefsHelper.put("institute_user_id", userProfile.getInstituteUserId());
            PrefsHelper.put("role", userProfile.getRole());
            // get(0) takes the first year and, below, its first department; the profile needs at
            // least one of each or the call throws.
            PrefsHelper.put("selected_year_id", userProfile.getAcademicYears().get(0).getYearId());
            PrefsHelper.put("selected_year_name", userProfile.getAcademicYears().get(0).getYearName());
            PrefsHelper.put("selected_dept_id", userProfile.getAcademicYears().get(0).getDepartments().get(0).getDeptId());
            PrefsHelper.put("selected_dept_name", userProfile.getAcademicYears().get(0).getDepartments().get(0).getDeptName());
            PrefsHelper.save();

            owner.activity.instituteDialog.dismiss();
            owner.activity.startActivity(new Intent(owner.activity, DashboardActivity.class).putExtra("IsOfflineDataCalled", 0));
            // finish removes this screen so going back from the dashboard does not return to it.
            owner.activity.finish();
        }
    }
}
