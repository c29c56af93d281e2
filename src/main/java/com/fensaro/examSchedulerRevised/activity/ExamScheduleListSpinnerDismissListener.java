/*
 * Receives the spinner's nothing-selected event and does nothing, leaving every activity field as
 * it was.
 */
package com.fensaro.examSchedulerRevised.activity;

import com.fensaro.canteenmodule.CanteenUtils.MaterialSpinner;

class ExamScheduleListSpinnerDismissListener implements MaterialSpinner.OnNothingSelectedListener {

    final ExamScheduleListActivity activity;

    ExamScheduleListSpinnerDismissListener(ExamScheduleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNothingSelected(MaterialSpinner spinner) {
    }
}
