/*
 * Applies the week-off screen's select-all staff checkbox. Checking adds all job titles and
 * schedules a list refresh 500 ms later. Unchecking clears the titles only when pendingLoadCount
 * is 1.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.os.Handler;
import android.widget.CompoundButton;

import com.fensaro.model.HolidayClassJobListModel;

class JobTitleWeekOffSelectAllListener implements CompoundButton.OnCheckedChangeListener {
    final HolidayCalenderCreateWeekOffActivity activity;

    JobTitleWeekOffSelectAllListener(HolidayCalenderCreateWeekOffActivity holidayCalenderCreateWeekOffActivity) {
        this.activity = holidayCalenderCreateWeekOffActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
            // A value of 1 records that select-all filled the list. The check listeners and
            // ClassJobCallback reset it to 0 before they change the box themselves.
            activity.pendingLoadCount =1;
            for (HolidayClassJobListModel.DataBean.JobtitlesBean jobtitlesBean: activity.allJobTitles){
                if(!activity.selectedJobTitles.contains(jobtitlesBean)){
                    activity.selectedJobTitles.add(jobtitlesBean);
                }
            }
            // RefreshStaffWeekOffRunnable is posted on the current thread's looper and runs after
            // this callback returns.
            new Handler().postDelayed(new RefreshStaffWeekOffRunnable(this), 500);
        }else {
            if(activity.pendingLoadCount==1){
                activity.selectedJobTitles.clear();
                activity.staffListAdapter.notifyDataSetChanged();
                activity.pendingLoadCount = 0;
            }

        }
    }
}
