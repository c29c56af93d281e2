/*
 * Records the chosen spinner position on the apply-leave activity as partialValue. Only while
 * spinner2 is visible does it also ask the activity to fetch sandwich rules again for that choice.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.view.View;
import android.widget.AdapterView;

class LeaveSpinnerListener implements AdapterView.OnItemSelectedListener {
    LeaveSpinnerListener(FacultyApplyLeaveActivity facultyApplyLeaveActivity) {
        this.activity = facultyApplyLeaveActivity;
    }

    final FacultyApplyLeaveActivity activity;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.partialValue = position;

        if (activity.spinner2.getVisibility() == View.VISIBLE) {
            activity.fetchSandwichRules();
        }
    }

    /**
     * Clearing the selection does nothing, so the previous partialValue stays in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
