/*
 * Binds a job-title row on the general create screen. It labels the checkbox with the title's name
 * and checks it when the title is in the activity's selectedRoles list.
 */
package com.fensaro.holidayCalendarModule.activities;

import com.fensaro.announcement.adapters.SelectRoleAdapter;
import com.fensaro.model.HolidayClassJobListModel;

class JobTitleBinder2 implements SelectRoleAdapter.RoleBinder<HolidayClassJobListModel.DataBean.JobtitlesBean> {
    final HolidayCalenderCreateActivity activity;

    JobTitleBinder2(HolidayCalenderCreateActivity holidayCalenderCreateActivity) {
        this.activity = holidayCalenderCreateActivity;
    }

    @Override
    public void bind(SelectRoleAdapter.SelectRoleViewHolder<HolidayClassJobListModel.DataBean.JobtitlesBean> roleViewHolder, HolidayClassJobListModel.DataBean.JobtitlesBean jobtitlesBean, int position) {
        roleViewHolder.checkBox.setText(jobtitlesBean.getName());
        // The listener is cleared first, so setChecked on a recycled row cannot add or remove
        // titles. A fresh JobTitleCheckListener2 tied to this row's bean is attached after the
        // state is set.
        roleViewHolder.checkBox.setOnCheckedChangeListener(null);
        if(activity.selectedRoles.contains(jobtitlesBean)){
            roleViewHolder.checkBox.setChecked(true);
        }else {
            roleViewHolder.checkBox.setChecked(false);
        }
        roleViewHolder.checkBox.setOnCheckedChangeListener(new JobTitleCheckListener2(this, jobtitlesBean));
    }
}
