/*
 * Applies the select-all staff checkbox on the general create screen. Checking adds every job
 * title to selectedRoles and refreshes the list 500 ms later. Unchecking clears the selection only
 * when staffSelectIndex is 1.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.os.Handler;
import android.widget.CompoundButton;

import com.fensaro.model.HolidayClassJobListModel;

class JobTitleSelectAllListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final HolidayCalenderCreateActivity activity;

    JobTitleSelectAllListener(HolidayCalenderCreateActivity holidayCalenderCreateActivity) {
        this.activity = holidayCalenderCreateActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if(isChecked){
            // Index 1 records that select-all filled the list; the uncheck branch requires it
            // before clearing.
            activity.staffSelectIndex =1;
            for (HolidayClassJobListModel.DataBean.JobtitlesBean jobtitlesBean: activity.allRoles){
                if(!activity.selectedRoles.contains(jobtitlesBean)){
                    activity.selectedRoles.add(jobtitlesBean);
                }
            }
            // The refresh is posted through a Handler on the current thread's looper, so it runs
            // after this callback returns rather than inside it.
            new Handler().postDelayed(new RefreshClassRunnable(this), 500);
        }else {
            if(activity.staffSelectIndex==1){
                activity.selectedRoles.clear();
                activity.staffAdapter.notifyDataSetChanged();
                activity.staffSelectIndex = 0;
            }

        }
    }
}
