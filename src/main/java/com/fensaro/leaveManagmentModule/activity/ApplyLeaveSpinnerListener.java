/*
 * Keeps the activity's selectedClassIndex in step with the class spinner. Clearing the selection
 * does nothing, so the last chosen index stays in effect.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.view.View;
import android.widget.AdapterView;

class ApplyLeaveSpinnerListener implements AdapterView.OnItemSelectedListener {
    final ApplyLeaveActivity activity;

    ApplyLeaveSpinnerListener(ApplyLeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedClassIndex = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
