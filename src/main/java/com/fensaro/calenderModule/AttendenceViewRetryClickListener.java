/*
 * On click, reopens the subject dialog with the attendance data the view already holds; until that
 * data exists, the click does nothing.
 */
package com.fensaro.calenderModule;

import android.view.View;

class AttendenceViewRetryClickListener implements View.OnClickListener {
    final AttendenceView view;

    AttendenceViewRetryClickListener(AttendenceView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        if (this.view.attendanceArray != null) {
            AttendenceView.showSubjectDialog(this.view, this.view.attendanceArray);
        }
    }
}
