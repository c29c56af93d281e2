package com.fensaro.classroom;

import android.content.Intent;

import app.attendance.model.UserProfile2;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.Utils.ResultCallback;
import com.fensaro.calenderModule.ParentDashboardNew.DashboardActivity;
import app.storage.prefs.PrefsHelper;
/**
 * On a successful login, stores the user's balance, role, year and department
 * and opens the dashboard.
 */
final class ClassroomLoginCallback extends ResultCallback {
    final ClassroomOpenClickListener owner;

    ClassroomLoginCallback(ClassroomOpenClickListener owner) {
        this.owner = owner;
    }

    @Override
    protected void onResult(boolean isLoginSuccessful) {
        // On a failed login nothing happens and the institute dialog stays open.
        if (isLoginSuccessful) {
            UserProfile2 userProfile = new DatabaseUtils().getCurrentInstitute();
            PrefsHelper.put("remainingBalance", userProfile.getRemainingBalance());
            PrefsHelper.put("institute_user_id", userProfile.getInstituteUserId());
            PrefsHelper.put("role", userProfile.getRole());
            // Only the first year and its first department become the selection; an empty years or
            // departments list leaves that part of the selection unset.
            if (!userProfile.getYears().isEmpty()) {
                PrefsHelper.put("selected_year_id", userProfile.getYears().get(0).getYearId());
                PrefsHelper.put("selected_year_name", userProfile.getYears().get(0).getYearName());
                if (!userProfile.getYears().get(0).getDepartments().isEmpty()) {
                    PrefsHelper.put("selected_dept_id", userProfile.getYears().get(0).getDepartments().get(0).getDepartmentId());
                    PrefsHelper.put("selected_dept_name", userProfile.getYears().get(0).getDepartments().get(0).getDepartmentName());
                }
            }
            // save() runs once after all the puts, before the dashboard starts.
            PrefsHelper.save();

            owner.activity.instituteDialog.dismiss();

            owner.activity.startActivity(
                    new Intent(owner.activity, DashboardActivity.class)
                            .putExtra("IsOfflineDataCalled", 0));
            // Finishing removes this screen, so going back from the dashboard does not return
            // here.
            owner.activity.finish();
        }
    }
}
