/*
 * Finishes an institute switch when the result is true. It copies the current institute's balance,
 * user id and role, plus its first academic year and that year's first department, into
 * PrefsHelper, then saves. It then closes the dialog and opens the dashboard in place of the
 * current activity. A false result does nothing.
 */
package com.fensaro.classroom.materialstore;

import android.content.Intent;

import app.attendance.model.UserProfile2;
import app.storage.prefs.PrefsHelper;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.Utils.ResultCallback;
import com.fensaro.calenderModule.ParentDashboardNew.DashboardActivity;

class SessionLoginCallback extends ResultCallback{

	final ProceedClickListener parent;
	
	SessionLoginCallback(ProceedClickListener parent){
		this.parent = parent;
	}
	
	@Override
	protected void onResult(boolean result) {
		if(result){
			DatabaseUtils databaseUtils = new DatabaseUtils();
			UserProfile2 objCurrentInstitute = databaseUtils.getCurrentInstitute();

            PrefsHelper.put("remainingBalance", objCurrentInstitute.getRemainingBalance());
            PrefsHelper.put("institute_user_id", objCurrentInstitute.getInstituteUserId());
            PrefsHelper.put("role", objCurrentInstitute.getRole());

            // Expects at least one academic year, and at least one department in that year; the
            // first of each becomes the stored selection.
            PrefsHelper.put("selected_year_id", objCurrentInstitute.getAcademicYears().get(0).getYearId());
            PrefsHelper.put("selected_year_name", objCurrentInstitute.getAcademicYears().get(0).getYearName());

            PrefsHelper.put("selected_dept_id", objCurrentInstitute.getAcademicYears().get(0).getDepartments().get(0).getDeptId());
            PrefsHelper.put("selected_dept_name", objCurrentInstitute.getAcademicYears().get(0).getDepartments().get(0).getDeptName());

			// Saved before the dashboard starts, so the new activity reads the new selection.
			PrefsHelper.save();

			parent.activity.instituteDialog.dismiss();
			// The activity is finished after the dashboard starts, so going back does not return
			// to the institute picker.
			parent.activity.startActivity(new Intent(parent.activity, DashboardActivity.class).putExtra("IsOfflineDataCalled", 0));
			parent.activity.finish();
		}
	}

}
