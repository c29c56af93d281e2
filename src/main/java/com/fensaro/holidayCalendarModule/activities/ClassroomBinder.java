/*
 * Binds one classroom row on the week-off screen. The checkbox shows the class name, and its
 * checked state mirrors whether the classroom is in selectedClassrooms.
 */
package com.fensaro.holidayCalendarModule.activities;

import com.fensaro.holidayCalendarModule.adapters.ClassroomListAdapter;
import com.fensaro.model.HolidayClassJobListModel;

class ClassroomBinder implements ClassroomListAdapter.OnClassroomSelectedListener {
    final HolidayCalenderCreateWeekOffActivity activity;

    ClassroomBinder(HolidayCalenderCreateWeekOffActivity holidayCalenderCreateWeekOffActivity) {
        this.activity = holidayCalenderCreateWeekOffActivity;
    }

    @Override
    public void onClassroomSelected(ClassroomListAdapter.ClassroomViewHolder roleViewHolder, HolidayClassJobListModel.DataBean.ClassroomsBean classroomsBean, int position) {
        roleViewHolder.roleCheckBox.setText(classroomsBean.getClass_name());
        // The listener is removed before setChecked, so restoring the state of a recycled row does
        // not fire a change that alters the selection. A new WeekOffClassCheckListener for this
        // classroom is attached afterwards.
        roleViewHolder.roleCheckBox.setOnCheckedChangeListener(null);
        if(activity.selectedClassrooms.contains(classroomsBean)){
            roleViewHolder.roleCheckBox.setChecked(true);
        }else {
            roleViewHolder.roleCheckBox.setChecked(false);
        }
        roleViewHolder.roleCheckBox.setOnCheckedChangeListener(new WeekOffClassCheckListener(this,classroomsBean));
    }

}
