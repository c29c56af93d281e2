/*
 * Opens the creation screen's time picker for a subject row when its time field is tapped, hiding
 * the soft keyboard before the dialog appears.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.EditText;

import com.fensaro.Utils.AppUtils;

class TimePickerClickListener implements View.OnClickListener {
    final CreateExamSchedulerRevisedActivity activity;
    final EditText editText;
    final int position;

    TimePickerClickListener(CreateExamSchedulerRevisedActivity createExamSchedulerRevisedActivity, EditText editText, int position) {
        this.activity = createExamSchedulerRevisedActivity;
        this.editText = editText;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AppUtils.hideKeyboard(this.activity.activity);
        // The field and row go along so the picked time is displayed here and saved on the
        // matching subject.
        this.activity.showTimePicker(this.editText, this.position);
    }
}
