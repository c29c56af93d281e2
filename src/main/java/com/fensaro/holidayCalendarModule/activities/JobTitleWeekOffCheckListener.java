/*
 * Updates the week-off screen's selectedJobTitles when one job-title checkbox changes and logs the
 * resulting id string. It then sets the select-all staff box according to whether every title is
 * chosen.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.util.Log;
import android.widget.CompoundButton;

import com.fensaro.model.HolidayClassJobListModel;

class JobTitleWeekOffCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final JobTitleWeekOffBinder outer;
    final HolidayClassJobListModel.DataBean.JobtitlesBean jobTitle;

    JobTitleWeekOffCheckListener(JobTitleWeekOffBinder binder, HolidayClassJobListModel.DataBean.JobtitlesBean jobtitlesBean) {
        this.outer = binder;
        this.jobTitle = jobtitlesBean;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
            // The contains guards keep each title in the list at most once.
            if(!outer.activity.selectedJobTitles.contains(jobTitle)){
                outer.activity.selectedJobTitles.add(jobTitle);
            }
            Log.d(HolidayCalenderCreateWeekOffActivity.logTag, "onCheckedChanged: JobTitle=="+outer.activity.getSelectedStaffJobIds());
        }else {
            if(outer.activity.selectedJobTitles.contains(jobTitle)){
                outer.activity.selectedJobTitles.remove(jobTitle);
            }
            Log.d(HolidayCalenderCreateWeekOffActivity.logTag, "onCheckedChanged: JobTitle=="+outer.activity.getSelectedStaffJobIds());
        }
        // pendingLoadCount is set to 0 before setChecked, so JobTitleWeekOffSelectAllListener
        // skips its clear branch. Unchecking one of 6 titles therefore leaves the other 5 selected
        // instead of clearing them all.
        if(outer.activity.selectedJobTitles.size()==outer.activity.allJobTitles.size()){
            outer.activity.pendingLoadCount = 0;
            outer.activity.cbSelectAllStaff.setChecked(true);
        }else {
            outer.activity.pendingLoadCount = 0;
            outer.activity.cbSelectAllStaff.setChecked(false);
        }
    }
}
