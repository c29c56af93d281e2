/*
 * Binds one role row of SelectRoleAdapter. The row checkbox and the activity's select-all box are
 * enabled only while activity.allRolesSelected is true, and txtRoleSelectMessage is shown
 * otherwise. The tick mirrors activity.selectedRoles, and taps go to a new RoleCheckListener.
 */
package com.fensaro.announcement;

import android.view.View;

import com.fensaro.announcement.adapters.SelectRoleAdapter;
import com.fensaro.model.AnnouncementInstituteDataModel;

class RoleBinder implements SelectRoleAdapter.RoleBinder<AnnouncementInstituteDataModel.DataBean.RolesBean> {
    final AddAnnouncementActivity activity;

    RoleBinder(AddAnnouncementActivity addAnnouncementActivity) {
        this.activity = addAnnouncementActivity;
    }

    @Override
    public void bind(SelectRoleAdapter.SelectRoleViewHolder<AnnouncementInstituteDataModel.DataBean.RolesBean> selectRoleViewHolder, AnnouncementInstituteDataModel.DataBean.RolesBean rolesBean, int position) {
        selectRoleViewHolder.checkBox.setEnabled(activity.allRolesSelected);
        // Every row bind writes the same flag to the shared select-all box, so binding any row
        // keeps it in line with allRolesSelected.
        activity.cbRoleSelectAll.setEnabled(activity.allRolesSelected);
        if (activity.allRolesSelected) {
            activity.txtRoleSelectMessage.setVisibility(View.GONE);
        } else {
            activity.txtRoleSelectMessage.setVisibility(View.VISIBLE);
        }
        selectRoleViewHolder.checkBox.setText(rolesBean.getName());
        // The listener is removed before setChecked so the restored tick on a recycled holder does
        // not fire the previous role's listener.
        selectRoleViewHolder.checkBox.setOnCheckedChangeListener(null);
        selectRoleViewHolder.checkBox.setChecked(activity.selectedRoles.contains(rolesBean));
        selectRoleViewHolder.checkBox.setOnCheckedChangeListener(new RoleCheckListener(this, selectRoleViewHolder, rolesBean));
    }
}
