/*
 * Handles a tick or untick of one institute checkbox. It updates activity.selectedInstitutes and
 * activity.unusedStrings, and on untick it drops that institute's departments from
 * selectedDepartments. It then rebuilds visibleDepartments from the departments whose institute is
 * still selected. The select-all state and the department list are refreshed after every change.
 */
package com.fensaro.announcement;

import android.widget.CompoundButton;

import com.fensaro.model.AnnouncementInstituteDataModel;

class InstituteCheckListener implements CompoundButton.OnCheckedChangeListener {
    final InstituteBinder owner;
    final AnnouncementInstituteDataModel.DataBean.InstituteDetailsBean bean;

    InstituteCheckListener(InstituteBinder instituteBinder, AnnouncementInstituteDataModel.DataBean.InstituteDetailsBean instituteDetailsBean) {
        this.owner = instituteBinder;
        this.bean = instituteDetailsBean;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            // The id is stored in its string form, the same form the untick branch removes.
            owner.activity.unusedStrings.add(String.valueOf(bean.getInstitute_id()));
            owner.activity.selectedInstitutes.add(bean);
            owner.activity.reloadAudience();
            if (owner.activity.selectedInstitutes.isEmpty()) {
                owner.activity.cbShowAudience.setChecked(false);
                owner.activity.cbRoleSelectAll.setChecked(false);
            } else {
                // While any institute is selected, setupScrollExpand is run on the department
                // section.
                owner.activity.setupScrollExpand(owner.activity.nestedScrollView, owner.activity.lytExpandTextDepartment);
            }
        } else {
            owner.activity.selectedInstitutes.remove(bean);
            owner.activity.unusedStrings.remove(String.valueOf(bean.getInstitute_id()));
            // Every department of this institute is deselected, and reloadAudience runs once for
            // each match, so three matching departments give three reloads.
            for (int i = 0; i < owner.activity.departments.size(); i++) {
                if (bean.getInstitute_id() == owner.activity.departments.get(i).getInstitute_id()) {
                    owner.activity.selectedDepartments.remove(owner.activity.departments.get(i));
                    owner.activity.reloadAudience();
                }
            }
            if (owner.activity.selectedInstitutes.isEmpty()) {
                owner.activity.cbShowAudience.setChecked(false);
                owner.activity.cbRoleSelectAll.setChecked(false);
            } else {
                owner.activity.setupScrollExpand(owner.activity.nestedScrollView, owner.activity.lytExpandTextDepartment);
            }
        }
        // visibleDepartments is cleared and rebuilt on every change rather than patched.
        owner.activity.visibleDepartments.clear();
        for (int i = 0; i < owner.activity.departments.size(); i++) {
            // The probe bean carries only the department's institute id, with placeholder name and
            // number, so whether it matches depends on how InstituteDetailsBean.equals compares.
            if (owner.activity.selectedInstitutes.contains(new AnnouncementInstituteDataModel.DataBean.InstituteDetailsBean(owner.activity.departments.get(i).getInstitute_id(), "", 0))) {
                owner.activity.visibleDepartments.add(owner.activity.departments.get(i));
            }
        }
        // Once no institute remains, any department still selected is dropped as well.
        if (owner.activity.selectedInstitutes.isEmpty()) {
            owner.activity.selectedDepartments.clear();
        }
        owner.activity.updateSelectAllState();
        owner.activity.departmentAdapter.notifyDataChanged();
    }
}
