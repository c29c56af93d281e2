package com.fensaro.announcement;

import com.fensaro.announcement.adapters.InstituteRoleAdapter;
import com.fensaro.model.AnnouncementInstituteDataModel;

/**
 * Bulk change from an institute header. It ticks or unticks every department whose institute id
 * equals i3.
 */
class DepartmentCheckCallback implements InstituteRoleAdapter.OnInstituteCheckedListener {
    final AddAnnouncementActivity activity;

    DepartmentCheckCallback(AddAnnouncementActivity instance) {
        this.activity = instance;
    }

    @Override
    public void onInstituteChecked(int i2, boolean z, int i3) {
        if (z) {
            for (AnnouncementInstituteDataModel.DataBean.DepartmentBean next : activity.departments) {
                // The contains check keeps selectedDepartments free of duplicates.
                if (next.getInstitute_id() == i3 && !activity.selectedDepartments.contains(next)) {
                    activity.selectedDepartments.add(next);
                }
            }
            // The audience reloads only while it is being shown.
            if (activity.cbShowAudience.isChecked()) {
                activity.reloadAudience();
            }
            // When ticking, the list can be empty here only if institute i3 has no departments.
            if (activity.selectedDepartments.isEmpty()) {
                activity.cbShowAudience.setChecked(false);
            }
        } else {
            for (AnnouncementInstituteDataModel.DataBean.DepartmentBean next2 : activity.departments) {
                // remove takes out one occurrence. The add paths avoid duplicates.
                if (next2.getInstitute_id() == i3) {
                    activity.selectedDepartments.remove(next2);
                }
            }
            if (activity.cbShowAudience.isChecked()) {
                activity.reloadAudience();
            }
            if (activity.selectedDepartments.isEmpty()) {
                activity.cbShowAudience.setChecked(false);
            }
        }
        activity.updateSelectAllState();
        activity.departmentAdapter.notifyDataChanged();
    }
}
