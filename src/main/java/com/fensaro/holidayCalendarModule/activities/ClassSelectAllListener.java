/*
 * Applies the select-all class checkbox on the week-off screen. Checking adds every classroom to
 * the selection. Unchecking clears the selection only when the flag shows that select-all filled
 * it.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.widget.CompoundButton;

import com.fensaro.model.HolidayClassJobListModel;

class ClassSelectAllListener implements CompoundButton.OnCheckedChangeListener {
    final HolidayCalenderCreateWeekOffActivity activity;

    ClassSelectAllListener(HolidayCalenderCreateWeekOffActivity holidayCalenderCreateWeekOffActivity) {
        this.activity = holidayCalenderCreateWeekOffActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
            // Flag 1 records that select-all filled the selection, which lets a later uncheck
            // clear it.
            activity.selectAllClassFlag =1;
            for (HolidayClassJobListModel.DataBean.ClassroomsBean classroomsBean: activity.allClassrooms){
                // The contains check stops classrooms that were already picked one by one from
                // being added twice.
                if(!activity.selectedClassrooms.contains(classroomsBean)){
                    activity.selectedClassrooms.add(classroomsBean);
                }
            }
            // The adapter is told to redraw so every row's checkbox shows the new selection.
            activity.classListAdapter.notifyDataChanged();
        }else {
            // only clear when the unchecking came from the user, not from a programmatic reset
            if(activity.selectAllClassFlag==1){
                activity.selectedClassrooms.clear();
                activity.classListAdapter.notifyDataChanged();
                activity.selectAllClassFlag = 0;
            }

        }
    }
}
