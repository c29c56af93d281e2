/*
 * Reacts to one class checkbox on the create screen: it adds or removes its classroom in the
 * activity's selectedClasses, ticks or unticks cbSelectAllClass by whether the selected count
 * equals allClasses, and posts a list refresh 200 ms later. It shares selectedClasses,
 * classSelectIndex and cbSelectAllClass with CreateSelectAllClassListener.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.os.Handler;
import android.util.Log;
import android.widget.CompoundButton;

import com.fensaro.model.HolidayClassJobListModel;

class CreateClassCheckListener implements CompoundButton.OnCheckedChangeListener {
   final HolidayClassJobListModel.DataBean.ClassroomsBean classroom;
   final CreateClassBinder binder;

   CreateClassCheckListener(CreateClassBinder binder, HolidayClassJobListModel.DataBean.ClassroomsBean classroom) {
      this.binder = binder;
      this.classroom = classroom;
   }

   @Override
   public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
      if(isChecked) {
         // The contains check keeps duplicates out when the box is set to its current state again.
         if(!this.binder.activity.selectedClasses.contains(this.classroom)) {
            this.binder.activity.selectedClasses.add(this.classroom);
         }

         Log.d(HolidayCalenderCreateActivity.logTag, "onCheckedChanged: JobTitle==" + this.binder.activity.getSelectedClassIds());
      } else {
         if(this.binder.activity.selectedClasses.contains(this.classroom)) {
            this.binder.activity.selectedClasses.remove(this.classroom);
         }

         Log.d(HolidayCalenderCreateActivity.logTag, "onCheckedChanged: Class==" + this.binder.activity.getSelectedClassIds());
      }

      // Index 0 before setChecked(false) makes the select-all listener skip its clear branch, so
      // unticking one of 5 classes leaves 4 selected.
      if(this.binder.activity.selectedClasses.size() == this.binder.activity.allClasses.size()) {
         this.binder.activity.classSelectIndex = 0;
         this.binder.activity.cbSelectAllClass.setChecked(true);
      } else {
         this.binder.activity.classSelectIndex = 0;
         this.binder.activity.cbSelectAllClass.setChecked(false);
      }

      (new Handler()).postDelayed(new ClassAdapterRefreshRunnable(this), 200L);
   }
}
