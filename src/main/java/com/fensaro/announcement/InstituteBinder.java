/*
 * Binds one institute row of SelectRoleAdapter. The checkbox shows the institute name and is
 * ticked when activity.selectedInstitutes holds that institute. It then gets a new
 * InstituteCheckListener tied to this binder and institute.
 */
package com.fensaro.announcement;

import com.fensaro.announcement.adapters.SelectRoleAdapter;
import com.fensaro.model.AnnouncementInstituteDataModel;

class InstituteBinder implements SelectRoleAdapter.RoleBinder<AnnouncementInstituteDataModel.DataBean.InstituteDetailsBean> {
    final AddAnnouncementActivity activity;

    InstituteBinder(AddAnnouncementActivity addAnnouncementActivity) {
        this.activity = addAnnouncementActivity;
    }

    @Override
    public void bind(SelectRoleAdapter.SelectRoleViewHolder<AnnouncementInstituteDataModel.DataBean.InstituteDetailsBean> selectRoleViewHolder, AnnouncementInstituteDataModel.DataBean.InstituteDetailsBean instituteDetailsBean, int position) {
        selectRoleViewHolder.checkBox.setText(instituteDetailsBean.getName());
        // The old listener is removed before setChecked, so restoring the tick on a reused holder
        // does not report a change for the institute it showed before.
        selectRoleViewHolder.checkBox.setOnCheckedChangeListener(null);
        selectRoleViewHolder.checkBox.setChecked(activity.selectedInstitutes.contains(instituteDetailsBean));
        selectRoleViewHolder.checkBox.setOnCheckedChangeListener(new InstituteCheckListener(this, instituteDetailsBean));
    }
}
