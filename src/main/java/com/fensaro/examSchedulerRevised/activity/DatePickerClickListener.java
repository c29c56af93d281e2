/*
 * Opens the creation screen's date picker for one subject row when its date field is tapped,
 * closing the soft keyboard first.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.EditText;

import com.fensaro.Utils.AppUtils;

class DatePickerClickListener implements View.OnClickListener {
    final CreateExamSchedulerRevisedActivity activity;
    final EditText editText;
    final int position;

    DatePickerClickListener(CreateExamSchedulerRevisedActivity createExamSchedulerRevisedActivity, EditText editText, int position) {
        this.activity = createExamSchedulerRevisedActivity;
        this.editText = editText;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AppUtils.hideKeyboard(this.activity.activity);
        // The field and row index are passed on so the chosen date is shown in this field and
        // saved to that row.
        this.activity.showDatePicker(this.editText, this.position);
    }
}
