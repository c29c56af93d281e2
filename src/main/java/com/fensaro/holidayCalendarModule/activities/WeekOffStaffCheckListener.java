/*
 * Handles the staff checkbox on the week-off screen: checking shows the staff card and loads class
 * and job data with submitCount 2; unchecking resets the staff selection by clearing the
 * select-all box, job id text and chosen job titles, then refreshing the staff list.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;
import android.widget.CompoundButton;

class WeekOffStaffCheckListener implements CompoundButton.OnCheckedChangeListener {
   final HolidayCalenderCreateWeekOffActivity activity;

   WeekOffStaffCheckListener(HolidayCalenderCreateWeekOffActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
      if(isChecked) {
         this.activity.cardSelectStaff.setVisibility(View.VISIBLE);
         this.activity.submitCount = 2;
         this.activity.loadClassJobListing(this.activity.submitCount);
      } else {
         this.activity.pendingLoadCount = 0;
         this.activity.cbSelectAllStaff.setChecked(false);
         this.activity.cardSelectStaff.setVisibility(View.GONE);
         this.activity.selectedStaffJobIds = "";
         this.activity.selectedJobTitles.clear();
         this.activity.staffListAdapter.notifyDataSetChanged();
      }

   }
}
