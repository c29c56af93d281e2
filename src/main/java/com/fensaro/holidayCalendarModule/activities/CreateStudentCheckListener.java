/*
 * Handles the student checkbox on the create screen. Checking adds the id string "3" to
 * selectedStaffIds, shows the student card and loads class and job data with selectedCount 1;
 * unchecking removes "3" and clears the class selection, class id text and select-all box.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;
import android.widget.CompoundButton;

class CreateStudentCheckListener implements CompoundButton.OnCheckedChangeListener {
   final HolidayCalenderCreateActivity activity;

   CreateStudentCheckListener(HolidayCalenderCreateActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
      if(isChecked) {
         if(!this.activity.selectedStaffIds.contains("3")) {
            this.activity.selectedStaffIds.add("3");
         }

         this.activity.cardSelectStudent.setVisibility(View.VISIBLE);
         this.activity.selectedCount = 1;
         this.activity.loadHolidayClassJobs(this.activity.selectedCount);
      } else {
         if(this.activity.selectedStaffIds.contains("3")) {
            this.activity.selectedStaffIds.remove("3");
         }

         // Index 0 first makes CreateSelectAllClassListener, if attached, skip its clear branch;
         // the classes are cleared below anyway.
         this.activity.classSelectIndex = 0;
         this.activity.cbSelectAllClass.setChecked(false);
         this.activity.cardSelectStudent.setVisibility(View.GONE);
         this.activity.classIdsText = "";
         this.activity.selectedClasses.clear();
         this.activity.classAdapter.notifyDataSetChanged();
      }

   }
}
