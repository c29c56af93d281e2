/*
 * Drives the select-all classroom box. Checking it adds every classroom not yet selected.
 * Unchecking it clears the whole selection only when selectAllClassState shows that this box made
 * that selection.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.widget.CompoundButton;

import com.fensaro.model.HolidayClassJobListModel;

import java.util.Iterator;

/** 選取所有選項 */
class SelectAllClassListener implements CompoundButton.OnCheckedChangeListener {
    SelectAllClassListener(HolidayCalenderActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            // State 1 marks that the current all-selected state came from this box.
            this.activity.selectAllClassState = 1;
            Iterator classIterator = this.activity.allClassrooms.iterator();

            while(classIterator.hasNext()) {
                HolidayClassJobListModel.DataBean.ClassroomsBean classroom = (HolidayClassJobListModel.DataBean.ClassroomsBean)classIterator.next();
                if (!this.activity.selectedClassrooms.contains(classroom)) {
                    this.activity.selectedClassrooms.add(classroom);
                }
            }

            this.activity.classAdapter.notifyDataChanged();
        } else if (this.activity.selectAllClassState == 1) {
            this.activity.selectedClassrooms.clear();
            this.activity.classAdapter.notifyDataChanged();
            this.activity.selectAllClassState = 0;
        }

    }

    final HolidayCalenderActivity activity;
}
