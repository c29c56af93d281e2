/*
 * Binds each classroom row of the create screen's class list: it labels the checkbox, shows
 * whether the classroom is in the activity's selectedClasses, and attaches a fresh
 * CreateClassCheckListener that keeps that list in step with the box.
 */
package com.fensaro.holidayCalendarModule.activities;

import com.fensaro.holidayCalendarModule.adapters.ClassroomListAdapter;
import com.fensaro.model.HolidayClassJobListModel;

class CreateClassBinder implements ClassroomListAdapter.OnClassroomSelectedListener {
   final HolidayCalenderCreateActivity activity;

   CreateClassBinder(HolidayCalenderCreateActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClassroomSelected(ClassroomListAdapter.ClassroomViewHolder holder, HolidayClassJobListModel.DataBean.ClassroomsBean classroom, int position) {
      holder.roleCheckBox.setText(classroom.getClass_name());
      // Detach the listener so restoring the checked state does not fire it
      holder.roleCheckBox.setOnCheckedChangeListener(null);
      // contains relies on ClassroomsBean equality, so a recycled row shows the state of its new
      // classroom.
      holder.roleCheckBox.setChecked(this.activity.selectedClasses.contains(classroom));
      // A new listener per bind ties the box to this row's current classroom, not one from an
      // earlier bind.
      holder.roleCheckBox.setOnCheckedChangeListener(new CreateClassCheckListener(this, classroom));
   }
}
