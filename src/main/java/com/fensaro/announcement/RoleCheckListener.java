/*
 * Checks and applies a tick on one role checkbox. A tick is refused when no institute is selected,
 * or when some selected institute has no selected department; the box is then unticked and all
 * roles are cleared. Otherwise the role joins activity.selectedRoles and the audience is reloaded.
 * An untick removes the role, unticks select-all and reloads. Both accepted paths end with
 * syncRoleSelectAll.
 */
package com.fensaro.announcement;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.fensaro.announcement.adapters.SelectRoleAdapter;
import com.fensaro.model.AnnouncementInstituteDataModel;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.Iterator;

class RoleCheckListener implements CompoundButton.OnCheckedChangeListener {
    final RoleBinder owner;
    final SelectRoleAdapter.SelectRoleViewHolder holder;
    final AnnouncementInstituteDataModel.DataBean.RolesBean role;

    RoleCheckListener(RoleBinder roleBinder, SelectRoleAdapter.SelectRoleViewHolder selectRoleViewHolder, AnnouncementInstituteDataModel.DataBean.RolesBean rolesBean) {
        this.owner = roleBinder;
        this.holder = selectRoleViewHolder;
        this.role = rolesBean;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            if (owner.activity.selectedInstitutes.isEmpty()) {
                // Unticking this box fires this same listener again with isChecked false, so the
                // untick branch runs before the clearing loop below.
                holder.checkBox.setChecked(false);
                for (AnnouncementInstituteDataModel.DataBean.RolesBean roleBean : owner.activity.roles) {
                    if (owner.activity.selectedRoles.contains(roleBean)) {
                        owner.activity.selectedRoles.remove(roleBean);
                    }
                }
                return;
            }
            // Counts the selected institutes that have at least one selected department; the inner
            // loop breaks at the first match, so each institute adds at most one entry. Example:
            // with institutes A, B and C selected and departments ticked only under A and C, the
            // count is 2.
            ArrayList matchedInstitutes = new ArrayList();
            Iterator<AnnouncementInstituteDataModel.DataBean.InstituteDetailsBean> it = owner.activity.selectedInstitutes.iterator();
            while (it.hasNext()) {
                AnnouncementInstituteDataModel.DataBean.InstituteDetailsBean institute = it.next();
                Iterator<AnnouncementInstituteDataModel.DataBean.DepartmentBean> it2 = owner.activity.selectedDepartments.iterator();
                while (true) {
                    if (it2.hasNext()) {
                        if (institute.getInstitute_id() == it2.next().getInstitute_id()) {
                            matchedInstitutes.add(1);
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            // A count below the number of selected institutes, such as 2 of 3 above, means some
            // institute has no selected department, so the tick is refused with a toast.
            if (matchedInstitutes.size() != owner.activity.selectedInstitutes.size()) {
                for (AnnouncementInstituteDataModel.DataBean.RolesBean roleBean : owner.activity.roles) {
                    if (owner.activity.selectedRoles.contains(roleBean)) {
                        owner.activity.selectedRoles.remove(roleBean);
                    }
                }
                owner.activity.cbRoleSelectAll.setChecked(false);
                Toast.makeText(owner.activity.context, owner.activity.getResources().getString(R.string.select_all_department), Toast.LENGTH_SHORT).show();
                holder.checkBox.setChecked(false);
                return;
            }
            if (owner.activity.selectedRoles.size() == owner.activity.roles.size()) {
                owner.activity.cbRoleSelectAll.setChecked(true);
            }
            owner.activity.selectedRoles.add(role);
            owner.activity.reloadAudience();
        } else {
            // remove does nothing when the role was not selected, which is the case when the
            // refusals above re-enter this branch.
            owner.activity.selectedRoles.remove(role);
            owner.activity.cbRoleSelectAll.setChecked(false);
            owner.activity.reloadAudience();
        }
        owner.activity.syncRoleSelectAll();
    }
}
