/*
 * Binds a job-title row on the week-off create screen. The checkbox shows the title's name and is
 * checked when the title is in selectedJobTitles.
 */
package com.fensaro.holidayCalendarModule.activities;

import com.fensaro.announcement.adapters.SelectRoleAdapter;
import com.fensaro.model.HolidayClassJobListModel;

class JobTitleWeekOffBinder implements SelectRoleAdapter.RoleBinder<HolidayClassJobListModel.DataBean.JobtitlesBean> {
    final HolidayCalenderCreateWeekOffActivity activity;

    JobTitleWeekOffBinder(HolidayCalenderCreateWeekOffActivity holidayCalenderCreateWeekOffActivity) {
        this.activity = holidayCalenderCreateWeekOffActivity;
    }

    @Override
    public void bind(SelectRoleAdapter.SelectRoleViewHolder<HolidayClassJobListModel.DataBean.JobtitlesBean> roleViewHolder, HolidayClassJobListModel.DataBean.JobtitlesBean jobtitlesBean, int position) {
        roleViewHolder.checkBox.setText(jobtitlesBean.getName());
        // The old listener is detached before setChecked, so binding a recycled row cannot change
        // selectedJobTitles. A JobTitleWeekOffCheckListener for this bean is attached once the
        // state is set.
        roleViewHolder.checkBox.setOnCheckedChangeListener(null);
        if(activity.selectedJobTitles.contains(jobtitlesBean)){
            roleViewHolder.checkBox.setChecked(true);
        }else {
            roleViewHolder.checkBox.setChecked(false);
        }
        roleViewHolder.checkBox.setOnCheckedChangeListener(new JobTitleWeekOffCheckListener(this, jobtitlesBean));

    }
}
