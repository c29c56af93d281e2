/*
 * Reacts to a select-all change for roles. A tick selects every role in activity.roles only if
 * each selected institute has at least one selected department; otherwise it unticks
 * cbRoleSelectAll and shows a toast. An untick clears the roles and unticks show-audience. Role
 * rows are rebound either way.
 */
package com.fensaro.announcement;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.fensaro.model.AnnouncementInstituteDataModel;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.Iterator;

class SelectAllDepartmentsListener implements CompoundButton.OnCheckedChangeListener {
    final AddAnnouncementActivity activity;

    SelectAllDepartmentsListener(AddAnnouncementActivity instance) {
        this.activity = instance;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            // This is the same count as in RoleCheckListener, one entry per selected institute
            // with a selected department. With no institute selected both sizes are 0, so the tick
            // is accepted.
            ArrayList matchedInstitutes = new ArrayList();
            for (AnnouncementInstituteDataModel.DataBean.InstituteDetailsBean institute : activity.selectedInstitutes) {
                Iterator<AnnouncementInstituteDataModel.DataBean.DepartmentBean> it = activity.selectedDepartments.iterator();
                while (true) {
                    if (it.hasNext()) {
                        if (institute.getInstitute_id() == it.next().getInstitute_id()) {
                            matchedInstitutes.add(1);
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            if (matchedInstitutes.size() == activity.selectedInstitutes.size()) {
                // Clearing before addAll keeps each role in the list only once.
                activity.selectedRoles.clear();
                activity.selectedRoles.addAll(activity.roles);
                if (activity.cbShowAudience.isChecked()) {
                    activity.reloadAudience();
                }
            } else {
                activity.cbRoleSelectAll.setChecked(false);
                Toast.makeText(activity.context, activity.getResources().getString(R.string.select_all_department), Toast.LENGTH_SHORT).show();
            }
        } else {
            activity.selectedRoles.clear();
            activity.cbShowAudience.setChecked(false);
        }
        // Role rows are rebound so that their checkboxes reflect the updated selectedRoles.
        activity.roleAdapter.notifyDataSetChanged();
    }
}
