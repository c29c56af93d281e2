package com.fensaro.calenderModule.ParentDashboardNew;

import com.fensaro.Utils.AppUtils.UserSession;
import com.fensaro.adapter.CustomDepartmentDownloadAdapter;

/**
 * A row of the department download dialog: downloads (again) the offline data of that department.
 */
class DepartmentSelectionListener implements CustomDepartmentDownloadAdapter.DepartmentClickListener {

    final DashboardActivity activity;

    DepartmentSelectionListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshClick(int id) {
        activity.fetchOfflineData(UserSession.getInstituteId(), UserSession.getUserId(), UserSession.getYearId(), id);
    }
}
