/*
 * Links the adapter's call click to the activity's contact sheet.
 */
package com.fensaro.HomeWorkModule.activities;

import com.fensaro.HomeWorkModule.adapters.HomeWorkStudentAdapter;

class StudentClickListener implements HomeWorkStudentAdapter.OnStudentCallListener {
    final HomeWorkStudentListActivity activity;

    StudentClickListener(HomeWorkStudentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallClicked(int position) {
        // The position must be stored first, since showContactDialog reads activity.position to
        // pick the student.
        activity.position = position;
        activity.showContactDialog();

    }
}
