/*
 * Handles the student checkbox on the week-off screen: checking shows the student card and loads
 * class and job data with submitCount 1; unchecking clears the class select-all box, class id text
 * and chosen classrooms, then refreshes the class list.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;
import android.widget.CompoundButton;

class WeekOffStudentCheckListener implements CompoundButton.OnCheckedChangeListener {
   final HolidayCalenderCreateWeekOffActivity activity;

   WeekOffStudentCheckListener(HolidayCalenderCreateWeekOffActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
      if(isChecked) {
         this.activity.cardSelectStudent.setVisibility(View.VISIBLE);
         this.activity.submitCount = 1;
         this.activity.loadClassJobListing(this.activity.submitCount);
      } else {
         // Zeroed before the untick, as WeekOffClassCheckListener does before each setChecked on
         // this box.
         this.activity.selectAllClassFlag = 0;
         this.activity.cbSelectAllClass.setChecked(false);
         this.activity.cardSelectStudent.setVisibility(View.GONE);
         this.activity.selectedClassIds = "";
         this.activity.selectedClassrooms.clear();
         this.activity.classListAdapter.notifyDataSetChanged();
      }

   }
}
