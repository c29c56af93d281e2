/*
 * Keeps the create screen's selectedRoles in step with one job-title checkbox. It then sets the
 * select-all staff checkbox according to whether every title is selected.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.util.Log;
import android.widget.CompoundButton;

import com.fensaro.model.HolidayClassJobListModel;

class JobTitleCheckListener2 implements android.widget.CompoundButton.OnCheckedChangeListener {
    final JobTitleBinder2 outer;
    final HolidayClassJobListModel.DataBean.JobtitlesBean jobTitle;

    JobTitleCheckListener2(JobTitleBinder2 binder, HolidayClassJobListModel.DataBean.JobtitlesBean jobtitlesBean) {
        this.outer = binder;
        this.jobTitle = jobtitlesBean;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
            // Adding only when absent and removing only when present keeps the list free of
            // duplicates, even if the same event repeats.
            if(!outer.activity.selectedRoles.contains(jobTitle)){
                outer.activity.selectedRoles.add(jobTitle);
            }
            Log.d(HolidayCalenderCreateActivity.logTag, "onCheckedChanged: JobTitle=="+outer.activity.getSelectedRoleIds());
        }else {
            if(outer.activity.selectedRoles.contains(jobTitle)){
                outer.activity.selectedRoles.remove(jobTitle);
            }
            Log.d(HolidayCalenderCreateActivity.logTag, "onCheckedChanged: JobTitle=="+outer.activity.getSelectedRoleIds());
        }
        // staffSelectIndex is set to 0 before setChecked, so JobTitleSelectAllListener treats an
        // uncheck as coming from here and keeps the remaining picks. For example, with 5 titles
        // and 4 selected, the box unchecks but the 4 stay.
        if(outer.activity.selectedRoles.size()==outer.activity.allRoles.size()){
            outer.activity.staffSelectIndex = 0;
            outer.activity.cbSelectAllStaff.setChecked(true);
        }else {
            outer.activity.staffSelectIndex = 0;
            outer.activity.cbSelectAllStaff.setChecked(false);
        }
    }
}
