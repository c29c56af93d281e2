/*
 * Keeps the activity's selectedClassrooms list in step with one classroom row's checkbox, then
 * syncs the select-all class box and schedules a later refresh of the class adapter.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.os.Handler;
import android.util.Log;
import android.widget.CompoundButton;

import com.fensaro.model.HolidayClassJobListModel;

class ClassCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    ClassCheckChangeListener(ClassItemBinder parent, HolidayClassJobListModel.DataBean.ClassroomsBean classroom) {
        this.parent = parent;
        this.classroom = classroom;
    }

    /**
     * After updating the shared selection, this posts ClassCheckRefreshTask on a new Handler for
     * this thread, so the adapter refresh runs 200 ms later, after this checkbox callback has
     * returned.
     */
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The contains checks keep the list free of duplicates and make unchecking an absent
        // classroom harmless.
        if (isChecked) {
            if (!this.parent.activity.selectedClassrooms.contains(this.classroom)) {
                this.parent.activity.selectedClassrooms.add(this.classroom);
            }

            Log.d("HolidayCalenderActivity", "onCheckedChanged: JobTitle==" + this.parent.activity.getSelectedClassIds());
        } else {
            if (this.parent.activity.selectedClassrooms.contains(this.classroom)) {
                this.parent.activity.selectedClassrooms.remove(this.classroom);
            }

            Log.d("HolidayCalenderActivity", "onCheckedChanged: Class==" + this.parent.activity.getSelectedClassIds());
        }

        // Select-all follows the count: with 5 classrooms, 5 selected checks it and 4 clears it.
        // The state is set to 0 first, so SelectAllClassListener's uncheck branch skips clearing
        // the whole selection when one row is deselected.
        if (this.parent.activity.selectedClassrooms.size() == this.parent.activity.allClassrooms.size()) {
            this.parent.activity.selectAllClassState = 0;
            this.parent.activity.cbSelectAllClass.setChecked(true);
        } else {
            this.parent.activity.selectAllClassState = 0;
            this.parent.activity.cbSelectAllClass.setChecked(false);
        }

        (new Handler()).postDelayed(new ClassCheckRefreshTask(this), 200L);
    }

    final ClassItemBinder parent;
    final HolidayClassJobListModel.DataBean.ClassroomsBean classroom;
}
