/*
 * Reacts to one class checkbox on the week-off screen, reached through a ClassroomBinder: it adds
 * or removes the classroom in selectedClassrooms, ticks or unticks cbSelectAllClass by whether the
 * count equals allClassrooms, and posts a delayed class list refresh. selectAllClassFlag is set to
 * 0 before each setChecked on that box.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.os.Handler;
import android.util.Log;
import android.widget.CompoundButton;

import com.fensaro.model.HolidayClassJobListModel;

class WeekOffClassCheckListener implements CompoundButton.OnCheckedChangeListener {
   final HolidayClassJobListModel.DataBean.ClassroomsBean classroom;
   final ClassroomBinder binder;

   WeekOffClassCheckListener(ClassroomBinder binder, HolidayClassJobListModel.DataBean.ClassroomsBean classroom) {
      this.binder = binder;
      this.classroom = classroom;
   }

   @Override
   public void onCheckedChanged(CompoundButton b, boolean isChecked) {
      if(isChecked) {
         // The guard keeps duplicates out, which would push the size past allClassrooms and stop
         // the equality test from matching.
         if(!this.binder.activity.selectedClassrooms.contains(this.classroom)) {
            this.binder.activity.selectedClassrooms.add(this.classroom);
         }

         // Example: ticking the fifth of 5 classrooms makes the sizes equal and ticks the
         // select-all box.
         if(this.binder.activity.selectedClassrooms.size() == this.binder.activity.allClassrooms.size()) {
            this.binder.activity.selectAllClassFlag = 0;
            this.binder.activity.cbSelectAllClass.setChecked(true);
         } else {
            this.binder.activity.selectAllClassFlag = 0;
            this.binder.activity.cbSelectAllClass.setChecked(false);
         }

         Log.d(HolidayCalenderCreateWeekOffActivity.logTag, "onCheckedChanged: JobTitle==" + this.binder.activity.getSelectedClassIds());
      } else {
         if(this.binder.activity.selectedClassrooms.contains(this.classroom)) {
            this.binder.activity.selectedClassrooms.remove(this.classroom);
         }

         // Logs the ids left after removal, as built by the activity's getSelectedClassIds.
         Log.d(HolidayCalenderCreateWeekOffActivity.logTag, "onCheckedChanged: Class==" + this.binder.activity.getSelectedClassIds());
      }

      // The flag is zeroed before every setChecked. The size test assumes selectedClasses holds
      // only classrooms from allClasses: 5 of 5 ticks select-all, while 4 of 5 unticks it.
      // classListAdapter.notifyDataChanged() runs 200 ms later.
      if(this.binder.activity.selectedClassrooms.size() == this.binder.activity.allClassrooms.size()) {
         this.binder.activity.selectAllClassFlag = 0;
         this.binder.activity.cbSelectAllClass.setChecked(true);
      } else {
         this.binder.activity.selectAllClassFlag = 0;
         this.binder.activity.cbSelectAllClass.setChecked(false);
      }

      (new Handler()).postDelayed(new WeekOffClassRefreshRunnable(this), 200L);
   }
}
