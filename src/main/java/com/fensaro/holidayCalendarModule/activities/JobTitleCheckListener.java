/*
 * Keeps the activity's selectedJobTitles list in step with one job-title row's checkbox, then
 * syncs the select-all job box.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.util.Log;
import android.widget.CompoundButton;

import com.fensaro.model.HolidayClassJobListModel;

class JobTitleCheckListener implements CompoundButton.OnCheckedChangeListener {
    JobTitleCheckListener(JobTitleBinder parent, HolidayClassJobListModel.DataBean.JobtitlesBean jobTitle) {
        this.parent = parent;
        this.jobTitle = jobTitle;
    }

    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            // Checking adds the title without a membership check, while unchecking removes it only
            // if it is present.
            this.parent.activity.selectedJobTitles.add(this.jobTitle);
            Log.d("HolidayCalenderActivity", "onCheckedChanged: JobTitle==" + this.parent.activity.getSelectedJobIds());
        } else {
            if (this.parent.activity.selectedJobTitles.contains(this.jobTitle)) {
                this.parent.activity.selectedJobTitles.remove(this.jobTitle);
            }

            Log.d("HolidayCalenderActivity", "onCheckedChanged: JobTitle==" + this.parent.activity.getSelectedJobIds());
        }

        // Select-all follows the count: with 4 titles, checking the fourth sets it and any uncheck
        // clears it. selectAllJobState is reset to 0 before the box changes.
        if (this.parent.activity.selectedJobTitles.size() == this.parent.activity.allJobTitles.size()) {
            this.parent.activity.selectAllJobState = 0;
            this.parent.activity.cbSelectAllJob.setChecked(true);
        } else {
            this.parent.activity.selectAllJobState = 0;
            this.parent.activity.cbSelectAllJob.setChecked(false);
        }

    }

    final JobTitleBinder parent;
    final HolidayClassJobListModel.DataBean.JobtitlesBean jobTitle;
}
