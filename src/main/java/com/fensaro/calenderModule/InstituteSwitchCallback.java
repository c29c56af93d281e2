/*
 * Finishes an institute switch. When the refresh succeeded it reads the current institute from the
 * local database, stores its balance, role, first academic year and first department in
 * PrefsHelper, resets both spinners to position 0 and restarts DashboardActivity as a new task.
 * When it failed it moves the institute spinner back to the stored institute.
 */
package com.fensaro.calenderModule;

import android.content.Intent;

import com.fensaro.Utils.ResultCallback;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.calenderModule.ParentDashboardNew.DashboardActivity;

import app.attendance.model.UserProfile2;
import app.storage.prefs.PrefsHelper;

import java.util.List;

class InstituteSwitchCallback extends ResultCallback {
    final InstituteSpinnerSelectListener parent;

    InstituteSwitchCallback(InstituteSpinnerSelectListener instituteSpinnerSelectListener) {
        this.parent = instituteSpinnerSelectListener;
    }

    // On success the stored selections are reset to the new institute's first year and department
    @Override
    protected void onResult(boolean refreshed) {
        if (refreshed) {
            UserProfile2 dbUser = new DatabaseUtils().getCurrentInstitute();
            PrefsHelper.put("remainingBalance", dbUser.getRemainingBalance());
            PrefsHelper.put("role", dbUser.getRole());
            // Index 0 is used for year and department, so the institute must have at least one
            // year with at least one department.
            PrefsHelper.put("selected_year_id", dbUser.getAcademicYears().get(0).getYearId());
            PrefsHelper.put("selected_year_name", dbUser.getAcademicYears().get(0).getYearName());
            PrefsHelper.put("selected_dept_id", dbUser.getAcademicYears().get(0).getDepartments().get(0).getDeptId());
            PrefsHelper.put("selected_dept_name", dbUser.getAcademicYears().get(0).getDepartments().get(0).getDeptName());
            PrefsHelper.put("role", dbUser.getRole());
            PrefsHelper.commit();
            parent.activity.yearSpinner.setSelection(0);
            parent.activity.deptSpinner.setSelection(0);
            Intent intent = new Intent(parent.activity, DashboardActivity.class).putExtra("IsOfflineDataCalled", 0);
            // NEW_TASK with CLEAR_TASK removes the existing back stack, so the calendar screen is
            // not returned to, and finish closes it as well.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            parent.activity.startActivity(intent);
            parent.activity.finish();
            return;
        }
        // Looks up the stored institute_id in the id list; indexOf returns -1 when it is absent.
        parent.activity.instituteSpinner.setSelection(((List) parent.data.get(1)).indexOf(PrefsHelper.get("institute_id", "")));
    }
}
