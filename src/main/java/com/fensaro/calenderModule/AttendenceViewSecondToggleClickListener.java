/*
 * Opens the view's date picker on click, aimed at the end-date field; it is the counterpart of the
 * start-date toggle.
 */
package com.fensaro.calenderModule;

import android.view.View;

class AttendenceViewSecondToggleClickListener implements View.OnClickListener {
    final AttendenceView view;

    AttendenceViewSecondToggleClickListener(AttendenceView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        this.view.showDatePicker(this.view.endDateField);
    }
}
