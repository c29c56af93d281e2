/*
 * Keeps activity.selectedDepartments in step with one department checkbox. The audience is
 * reloaded on each untick and on each tick that adds a new department. The department list and the
 * select-all state are then refreshed.
 */
package com.fensaro.announcement;

import android.widget.CompoundButton;

import com.fensaro.model.AnnouncementInstituteDataModel;

class DepartmentCheckListener implements CompoundButton.OnCheckedChangeListener {
    final DepartmentBinder owner;
    final AnnouncementInstituteDataModel.DataBean.DepartmentBean bean;

    DepartmentCheckListener(DepartmentBinder departmentBinder, AnnouncementInstituteDataModel.DataBean.DepartmentBean departmentBean) {
        this.owner = departmentBinder;
        this.bean = departmentBean;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            // A tick on a department that is already selected adds no duplicate and runs no
            // reload.
            if (!owner.activity.selectedDepartments.contains(bean)) {
                owner.activity.selectedDepartments.add(bean);
                owner.activity.reloadAudience();
            }
        } else {
            // Unlike ticking, unticking reloads even when the department was not in the list.
            owner.activity.selectedDepartments.remove(bean);
            owner.activity.reloadAudience();
        }
        owner.activity.departmentAdapter.notifyDataChanged();
        owner.activity.updateSelectAllState();
    }
}
