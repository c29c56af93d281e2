/*
 * Receives the date picked for one subject row, shows it in that row's date field and records the
 * same text as that subject's exam date.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Calendar;

class ExamDatePickerListener implements DatePickerDialog.OnDateSetListener {
    final CreateExamSchedulerRevisedActivity activity;
    final EditText editText;
    final int position;

    ExamDatePickerListener(CreateExamSchedulerRevisedActivity createExamSchedulerRevisedActivity, EditText editText, int position) {
        this.activity = createExamSchedulerRevisedActivity;
        this.editText = editText;
        this.position = position;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Calendar instance = Calendar.getInstance();
        // The picker's month is zero-based, as Calendar's is, so it passes through unchanged. The
        // time-of-day fields keep the current time.
        instance.set(year, month, dayOfMonth);
        this.editText.setText(this.activity.dateFormat.format(instance.getTime()));
        // The stored value is the formatted text read back from the field, so the model and the
        // display match.
        this.activity.subjectDataList.get(this.position).setExamDate(this.editText.getText().toString());
    }
}
