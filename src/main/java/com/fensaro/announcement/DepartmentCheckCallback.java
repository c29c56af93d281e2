/*
 * Applies an institute-level tick or untick to every department of that institute in the shared
 * selectedDepartments list. The audience is refreshed only while the show-audience box is ticked.
 * The method ends by refreshing the select-all state and the department list.
 */
package com.fensaro.announcement;

import com.fensaro.announcement.adapters.InstituteRoleAdapter;
import com.fensaro.model.AnnouncementInstituteDataModel;

/**
 * Bulk change from an institute header. It ticks or unticks every department whose institute id
 * equals instituteId.
 */
class DepartmentCheckCallback implements InstituteRoleAdapter.OnInstituteCheckedListener {
    final AddAnnouncementActivity activity;

    DepartmentCheckCallback(AddAnnouncementActivity instance) {
        this.activity = instance;
    }

    @Override
    public void onInstituteChecked(int position, boolean checked, int instituteId) {
        if (checked) {
            for (AnnouncementInstituteDataModel.DataBean.DepartmentBean department : activity.departments) {
                // The contains check stops a department that was already ticked on its own from
                // being added a second time.
                if (department.getInstitute_id() == instituteId && !activity.selectedDepartments.contains(department)) {
                    activity.selectedDepartments.add(department);
                }
            }
            // The audience is reloaded only while it is being shown; otherwise this callback
            // triggers no reload.
            if (activity.cbShowAudience.isChecked()) {
                activity.reloadAudience();
            }
            // When ticking, the list can be empty here only if that institute has no departments.
            if (activity.selectedDepartments.isEmpty()) {
                activity.cbShowAudience.setChecked(false);
            }
        } else {
            for (AnnouncementInstituteDataModel.DataBean.DepartmentBean department : activity.departments) {
                if (department.getInstitute_id() == instituteId) {
                    activity.selectedDepartments.remove(department);
                }
            }
            if (activity.cbShowAudience.isChecked()) {
                activity.reloadAudience();
            }
            // Unticking the last institute that has selected departments empties the list, so
            // show-audience is unticked too.
            if (activity.selectedDepartments.isEmpty()) {
                activity.cbShowAudience.setChecked(false);
            }
        }
        // Both branches end here, so the select-all state and the adapter are updated after every
        // tick or untick.
        activity.updateSelectAllState();
        activity.departmentAdapter.notifyDataChanged();
    }
}
