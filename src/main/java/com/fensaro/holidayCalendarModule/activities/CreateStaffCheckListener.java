/*
 * Handles the staff checkbox on the create screen. Checking adds the id string "2" to
 * selectedStaffIds, shows the staff card and loads class and job data with selectedCount 2;
 * unchecking removes "2" and resets the staff selection: select-all box, role id text, selected
 * roles and the staff list.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;
import android.widget.CompoundButton;

class CreateStaffCheckListener implements CompoundButton.OnCheckedChangeListener {
   final HolidayCalenderCreateActivity activity;

   CreateStaffCheckListener(HolidayCalenderCreateActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
      if(isChecked) {
         // The contains check keeps "2" from being added twice when the box is ticked again.
         if(!this.activity.selectedStaffIds.contains("2")) {
            this.activity.selectedStaffIds.add("2");
         }

         this.activity.cardSelectStaff.setVisibility(View.VISIBLE);
         this.activity.selectedCount = 2;
         this.activity.loadHolidayClassJobs(this.activity.selectedCount);
      } else {
         if(this.activity.selectedStaffIds.contains("2")) {
            this.activity.selectedStaffIds.remove("2");
         }

         this.activity.staffSelectIndex = 0;
         this.activity.cbSelectAllStaff.setChecked(false);
         this.activity.cardSelectStaff.setVisibility(View.GONE);
         this.activity.roleIdsText = "";
         this.activity.selectedRoles.clear();
         this.activity.staffAdapter.notifyDataSetChanged();
      }

   }
}
