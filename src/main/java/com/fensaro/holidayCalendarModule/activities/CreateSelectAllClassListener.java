/*
 * Select-all checkbox handler for the create screen's classes: checking adds each classroom of
 * allClasses not yet selected and refreshes the list; unchecking clears the selection only when
 * classSelectIndex is 1, so single-row listeners can untick it without wiping choices.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.widget.CompoundButton;

import com.fensaro.model.HolidayClassJobListModel;

class CreateSelectAllClassListener implements CompoundButton.OnCheckedChangeListener {
   final HolidayCalenderCreateActivity activity;

   CreateSelectAllClassListener(HolidayCalenderCreateActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
      if(isChecked) {
         // Index 1 records that this box was ticked here, so a later untick clears all.
         this.activity.classSelectIndex = 1;
         for(HolidayClassJobListModel.DataBean.ClassroomsBean classroom : this.activity.allClasses) {
            if(!this.activity.selectedClasses.contains(classroom)) {
               this.activity.selectedClasses.add(classroom);
            }
         }

         this.activity.classAdapter.notifyDataChanged();
      } else if(this.activity.classSelectIndex == 1) {
         this.activity.selectedClasses.clear();
         this.activity.classAdapter.notifyDataChanged();
         this.activity.classSelectIndex = 0;
      }

   }
}
