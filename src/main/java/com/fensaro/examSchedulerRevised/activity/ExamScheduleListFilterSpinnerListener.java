/*
 * Turns the chosen status-filter row into the activity's statusFilter text, skipping the value 3.
 */
package com.fensaro.examSchedulerRevised.activity;

import com.fensaro.canteenmodule.CanteenUtils.MaterialSpinner;

class ExamScheduleListFilterSpinnerListener implements MaterialSpinner.OnItemSelectedListener<String> {

    final ExamScheduleListActivity activity;

    ExamScheduleListFilterSpinnerListener(ExamScheduleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(MaterialSpinner view, int position, long id, String item) {

        // Rows 0 to 2 map to themselves; from row 3 onward one is added, so row 3 gives "4" and
        // row 4 gives "5".
        if(position<3){
            activity.statusFilter = String.valueOf(position);
        }

        if(position>=3){
            activity.statusFilter = String.valueOf(position+1);
        }
        activity.spFilterStatus.setSelectedIndex(position);

    }
}
