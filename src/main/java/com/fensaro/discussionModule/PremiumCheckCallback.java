/*
 * Runs after an institute switch finishes. On success it copies the current institute's profile
 * into preferences, closes the institute dialog and replaces the details screen with the
 * dashboard. A false result does nothing.
 */
package com.fensaro.discussionModule;

import android.content.Intent;

import com.fensaro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.Utils.ResultCallback;

import app.attendance.model.UserProfile2;
import app.storage.prefs.PrefsHelper;
class PremiumCheckCallback extends ResultCallback {

    final PremiumClickListener wrapper;

    PremiumCheckCallback(PremiumClickListener wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    protected void onResult(boolean result) {
        if (result) {
            UserProfile2 institute = new DatabaseUtils().getCurrentInstitute();
            // The balance, user id and role come straight from the stored profile of the institute
            // now current.
            PrefsHelper.put("remainingBalance", institute.getRemainingBalance());
            PrefsHelper.put("institute_user_id", institute.getInstituteUserId());
            PrefsHelper.put("role", institute.getRole());
            // The first academic year is used, and below it the first of its departments. An empty list
            // throws IndexOutOfBoundsException.
            PrefsHelper.put("selected_year_id", institute.getAcademicYears().get(0).getId());
            PrefsHelper.put("selected_year_name", institute.getAcademicYears().get(0).getName());
            PrefsHelper.put("selected_dept_id", institute.getAcademicYears().get(0).getDepartments().get(0).getId());
            PrefsHelper.put("selected_dept_name", institute.getAcademicYears().get(0).getDepartments().get(0).getName());
            // The values are committed before the dashboard starts, so it opens with the new
            // selection already saved.
            PrefsHelper.commit();
            this.wrapper.details.instituteDialog.dismiss();
            // IsOfflineDataCalled is passed as 0, and finish() removes the details screen from the
            // back stack.
            this.wrapper.details.startActivity(new Intent(this.wrapper.details, DashboardActivity.class).putExtra("IsOfflineDataCalled", 0));
            this.wrapper.details.finish();
        }

    }
}
