/*
 * Completes an institute switch started from an exam item. On a true result it reads the current
 * institute profile from the local database, writes balance, institute user id, role and the
 * default year and department to preferences, and commits them. It then closes the dialog and
 * opens the dashboard. A false result does nothing.
 */
package com.fensaro.calenderModule.Exam;

import android.content.Intent;

import com.fensaro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.Utils.ResultCallback;

import app.storage.prefs.PrefsHelper;

import app.attendance.model.UserProfile2;

class SessionSaveCallback extends ResultCallback {
    final ExamItemClickListener outer;

    SessionSaveCallback(final ExamItemClickListener param1ExamItemClickListener) {
        this.outer = param1ExamItemClickListener;
    }

    // On success, stores the stored profile's first year and department as the selection and reopens the dashboard.
    @Override
    protected void onResult(boolean param1Boolean) {
        if (param1Boolean) {
            DatabaseUtils databaseUtils = new DatabaseUtils();
            UserProfile2 userProfile = databaseUtils.getCurrentInstitute();
            PrefsHelper.put("remainingBalance", userProfile.getRemainingBalance());
            PrefsHelper.put("institute_user_id", userProfile.getInstituteUserId());
            PrefsHelper.put("role", userProfile.getRole());
            // get(0) throws if the profile has no academic year or its first year has no
            // department.
            PrefsHelper.put("selected_year_id", userProfile.getAcademicYears().get(0).getYearId());
            PrefsHelper.put("selected_year_name", userProfile.getAcademicYears().get(0).getYearName());
            PrefsHelper.put("selected_dept_id", userProfile.getAcademicYears().get(0).getDepartments().get(0).getDepartmentId());
            PrefsHelper.put("selected_dept_name", userProfile.getAcademicYears().get(0).getDepartments().get(0).getDepartmentName());
            PrefsHelper.commit();
            this.outer.examWise.instituteDialog.dismiss();
            ExamWise examWise = this.outer.examWise;
            examWise.startActivity(new Intent(examWise, DashboardActivity.class).putExtra("IsOfflineDataCalled", 0));
            // Finishing ExamWise after starting the dashboard means back does not return to it.
            this.outer.examWise.finish();
        }
    }
}
