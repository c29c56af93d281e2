/*
 * Selection handler for the leave-reason spinner: the chosen position indexes leaveReasons, and
 * that reason's id becomes the activity's reasonId, which stays unchanged when nothing is
 * selected.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class ReasonSpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
    final FacultyApplyLeaveActivity activity;

    ReasonSpinnerSelectedListener(FacultyApplyLeaveActivity facultyApplyLeaveActivity) {
        this.activity = facultyApplyLeaveActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position must be a valid index into leaveReasons, so the adapter's items must be in the
        // same order.
        this.activity.reasonId = this.activity.leaveReasons.get(position).getId();
        Log.i(FacultyApplyLeaveActivity.TAG, "onItemClick: intSelectedReasonId >> " + this.activity.reasonId);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
