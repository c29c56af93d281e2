/*
 * Binds one department row of InstituteRoleAdapter. The checkbox shows the department name and is
 * ticked when activity.selectedDepartments holds that department. A new DepartmentCheckListener
 * handles later taps.
 */
package com.fensaro.announcement;

import com.fensaro.announcement.adapters.InstituteRoleAdapter;
import com.fensaro.model.AnnouncementInstituteDataModel;

class DepartmentBinder implements InstituteRoleAdapter.OnRoleClickListener {
    final AddAnnouncementActivity activity;

    DepartmentBinder(AddAnnouncementActivity addAnnouncementActivity) {
        this.activity = addAnnouncementActivity;
    }

    @Override
    public void onRoleClick(InstituteRoleAdapter.RoleViewHolder roleViewHolder, AnnouncementInstituteDataModel.DataBean.DepartmentBean departmentBean, int position) {
        roleViewHolder.checkBox.setText(departmentBean.getName());
        // The listener is detached first so that the setChecked below, run on a recycled holder,
        // does not fire the listener left from the row's previous department.
        roleViewHolder.checkBox.setOnCheckedChangeListener(null);
        roleViewHolder.checkBox.setChecked(activity.selectedDepartments.contains(departmentBean));
        roleViewHolder.checkBox.setOnCheckedChangeListener(new DepartmentCheckListener(this, departmentBean));
    }
}
