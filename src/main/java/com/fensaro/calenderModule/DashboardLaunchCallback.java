/*
 * After a successful result, copies the current institute's balance, user id and role, plus the
 * first academic year and that year's first department, into preferences. It then closes the event
 * dialog and replaces the event details screen with the dashboard. A failed result does nothing.
 * The first year and first department become the default selection, so the profile needs at least
 * one of each for the get(0) calls to succeed.
 */
package com.fensaro.calenderModule;

import android.app.Activity;
import android.content.Intent;

import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.Utils.ResultCallback;
import com.fensaro.calenderModule.ParentDashboardNew.DashboardActivity;

import app.attendance.model.UserProfile2;
import app.storage.prefs.PrefsHelper;

class DashboardLaunchCallback extends ResultCallback {
    final EventOptionClickListener owner;

    DashboardLaunchCallback(EventOptionClickListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected void onResult(boolean success) {
        if (success) {
            UserProfile2 user = new DatabaseUtils().getCurrentInstitute();
            PrefsHelper.put("remainingBalance", user.getRemainingBalance());
            PrefsHelper.put("institute_user_id", user.getInstituteUserId());
            PrefsHelper.put("role", user.getRole());
            PrefsHelper.put("selected_year_id", (user.getAcademicYears().get(0)).getYearId());
            PrefsHelper.put("selected_year_name", (user.getAcademicYears().get(0)).getYearName());
            PrefsHelper.put("selected_dept_id", (user.getAcademicYears().get(0)).getDepartments().get(0).getDeptId());
            PrefsHelper.put("selected_dept_name", (user.getAcademicYears().get(0)).getDepartments().get(0).getDeptName());
            PrefsHelper.commit();

            owner.eventDetails.dialog.dismiss();
            Activity activity = owner.eventDetails;

            activity.startActivity(new Intent(activity, DashboardActivity.class).putExtra("IsOfflineDataCalled", 0));
            // finish runs after startActivity, so the event screen leaves the back stack once the
            // dashboard is launched.
            owner.eventDetails.finish();

        }

    }
}
