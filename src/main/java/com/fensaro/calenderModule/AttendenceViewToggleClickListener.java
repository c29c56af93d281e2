/*
 * Opens the view's date picker on click, aimed at the start-date field; the end-date field has its
 * own toggle.
 */
package com.fensaro.calenderModule;

import android.view.View;

class AttendenceViewToggleClickListener implements View.OnClickListener {
    final AttendenceView view;

    AttendenceViewToggleClickListener(AttendenceView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        this.view.showDatePicker(this.view.startDateField);
    }
}
