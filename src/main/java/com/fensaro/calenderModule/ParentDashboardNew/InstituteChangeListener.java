package com.fensaro.calenderModule.ParentDashboardNew;

import android.content.Intent;

import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.Utils.ResultCallback;

import app.attendance.model.AcademicYear;
import app.attendance.model.Department;
import app.attendance.model.UserProfile2;
import app.storage.prefs.PrefsHelper;

import java.util.List;

/**
 * Switching institute from the drawer's spinner: the new institute's first year and department become the
 * selection and the dashboard starts again for it; without a profile for it the spinner goes back.
 */
class InstituteChangeListener extends ResultCallback {

    final InstituteSpinnerListener parent;

    InstituteChangeListener(InstituteSpinnerListener parent) {
        this.parent = parent;
    }

    @Override
    protected void onResult(boolean success) {
        if (success) {
            UserProfile2 profile = new DatabaseUtils().getCurrentInstitute();
            AcademicYear year = profile.getAcademicYears().get(0);
            Department department = year.getDepartments().get(0);
            PrefsHelper.put("remainingBalance", profile.getRemainingBalance());
            PrefsHelper.put("institute_user_id", profile.getInstituteUserId());
            PrefsHelper.put("role", profile.getRole());
            PrefsHelper.put("selected_year_id", year.getYearId());
            PrefsHelper.put("selected_year_name", year.getYearName());
            PrefsHelper.put("selected_dept_id", department.getDeptId());
            PrefsHelper.put("selected_dept_name", department.getDeptName());
            PrefsHelper.commit();
            Intent intent = new Intent(parent.activity, DashboardActivity.class).putExtra("IsOfflineDataCalled", 1);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            parent.activity.startActivity(intent);
            parent.activity.finish();
            return;
        }
        parent.activity.instituteSpinner.setSelection(((List) parent.entries.get(1)).indexOf(PrefsHelper.get("institute_id", "")));
    }
}
