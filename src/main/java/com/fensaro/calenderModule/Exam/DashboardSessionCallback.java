/*
 * When the result callback reports success, this copies the current institute's balance, user id
 * and role into preferences. It also saves the first academic year and that year's first
 * department as the selected year and department. It then closes the institute dialog on the outer
 * screen and replaces that screen with the dashboard. On failure nothing happens, so the dialog
 * stays open.
 */
package com.fensaro.calenderModule.Exam;

import android.content.Intent;

import app.attendance.model.UserProfile2;
import app.storage.prefs.PrefsHelper;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.Utils.ResultCallback;
import com.fensaro.calenderModule.ParentDashboardNew.DashboardActivity;

class DashboardSessionCallback extends ResultCallback {
    final ExamResultDialogListener outer;

    DashboardSessionCallback(ExamResultDialogListener outer) {
        this.outer = outer;
    }

    @Override
    protected void onResult(boolean success) {
        if (success) {
            DatabaseUtils databaseUtils = new DatabaseUtils();
            UserProfile2 profile = databaseUtils.getCurrentInstitute();
            PrefsHelper.save("remainingBalance", profile.getRemainingBalance());
            PrefsHelper.save("institute_user_id", profile.getInstituteUserId());
            PrefsHelper.save("role", profile.getRole());
            // Requires the profile to have at least one academic year, and that year at least one
            // department; index 0 of each becomes the saved selection.
            PrefsHelper.save("selected_year_id", profile.getAcademicYears().get(0).getId());
            PrefsHelper.save("selected_year_name", profile.getAcademicYears().get(0).getName());
            PrefsHelper.save("selected_dept_id", profile.getAcademicYears().get(0).getDepartments().get(0).getId());
            PrefsHelper.save("selected_dept_name", profile.getAcademicYears().get(0).getDepartments().get(0).getName());
            // Comes after every save above, so any new key must be saved before this call.
            PrefsHelper.apply();
            this.outer.result.instituteDialog.dismiss();
            // The dashboard is opened with IsOfflineDataCalled set to 0; finish() then removes
            // this screen, so Back does not return to it.
            Intent intent = (new Intent(this.outer.result, DashboardActivity.class)).putExtra("IsOfflineDataCalled", 0);
            this.outer.result.startActivity(intent);
            this.outer.result.finish();
        }

    }
}
