/*
 * Select-all box for job titles. Checking it adds every title not yet selected and schedules a
 * delayed adapter refresh. Unchecking it clears the whole selection, but only when
 * selectAllJobState shows that select-all filled the selection.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.os.Handler;
import android.widget.CompoundButton;

import com.fensaro.model.HolidayClassJobListModel;

import java.util.Iterator;

class SelectAllJobTitlesListener implements CompoundButton.OnCheckedChangeListener {
    final HolidayCalenderActivity activity;

    SelectAllJobTitlesListener(HolidayCalenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            // State 1 records that select-all filled the selection; with state 0, an uncheck
            // leaves selectedJobTitles untouched.
            this.activity.selectAllJobState = 1;
            Iterator<HolidayClassJobListModel.DataBean.JobtitlesBean> iterator = this.activity.allJobTitles.iterator();

            while(iterator.hasNext()) {
                HolidayClassJobListModel.DataBean.JobtitlesBean bean = iterator.next();
                // The contains check keeps each title in the selection at most once, however often
                // select-all is checked.
                if (!this.activity.selectedJobTitles.contains(bean)) {
                    this.activity.selectedJobTitles.add(bean);
                }
            }

            // The refresh runs 500L later through a Handler on the current thread's looper, while
            // the clear on uncheck refreshes right away.
            Handler handler = new Handler();
            RefreshRunnable refresh = new RefreshRunnable(this);
            handler.postDelayed(refresh, 500L);
        } else if (this.activity.selectAllJobState == 1) {
            this.activity.selectedJobTitles.clear();
            this.activity.jobAdapter.notifyDataSetChanged();
            this.activity.selectAllJobState = 0;
        }

    }
}
