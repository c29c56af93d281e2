/*
 * Binds each classroom row: it shows the class name, with null shown as empty text, restores the
 * checked state from the activity's selection, and attaches a fresh change listener for that
 * classroom.
 */
package com.fensaro.holidayCalendarModule.activities;

import com.fensaro.holidayCalendarModule.adapters.ClassroomListAdapter;
import com.fensaro.model.HolidayClassJobListModel;

class ClassItemBinder implements ClassroomListAdapter.OnClassroomSelectedListener {
    ClassItemBinder(HolidayCalenderActivity activity) {
        this.activity = activity;
    }

    public void onClassroomSelected(ClassroomListAdapter.ClassroomViewHolder holder, HolidayClassJobListModel.DataBean.ClassroomsBean classroom, int position) {
        holder.roleCheckBox.setText(classroom.getClass_name() == null ? "" : classroom.getClass_name());
        // The old listener is detached first, so restoring the checked state of a recycled row
        // does not fire the previous row's listener and change the selection.
        holder.roleCheckBox.setOnCheckedChangeListener(null);
        holder.roleCheckBox.setChecked(this.activity.selectedClassrooms.contains(classroom));
        holder.roleCheckBox.setOnCheckedChangeListener(new ClassCheckChangeListener(this, classroom));
    }

    final HolidayCalenderActivity activity;
}
