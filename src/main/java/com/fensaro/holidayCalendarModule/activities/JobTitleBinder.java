/*
 * Binds one job-title row of the role selection list by showing the title's name and checking the
 * box if the activity's selectedJobTitles contains that title.
 */
package com.fensaro.holidayCalendarModule.activities;

import com.fensaro.announcement.adapters.SelectRoleAdapter;
import com.fensaro.model.HolidayClassJobListModel;

class JobTitleBinder implements SelectRoleAdapter.RoleBinder<HolidayClassJobListModel.DataBean.JobtitlesBean> {
    final HolidayCalenderActivity activity;

    JobTitleBinder(HolidayCalenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bind(SelectRoleAdapter.SelectRoleViewHolder<HolidayClassJobListModel.DataBean.JobtitlesBean> holder, HolidayClassJobListModel.DataBean.JobtitlesBean bean, int position) {
        holder.checkBox.setText(bean.getName());
        // The old listener is removed before setChecked, so setting the state of a recycled row
        // does not fire a listener left over for a different title.
        holder.checkBox.setOnCheckedChangeListener(null);
        if (this.activity.selectedJobTitles.contains(bean)) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        holder.checkBox.setOnCheckedChangeListener(new JobTitleCheckListener(this, bean));
    }
}
