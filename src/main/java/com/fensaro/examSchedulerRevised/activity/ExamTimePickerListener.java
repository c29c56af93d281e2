/*
 * Takes the time picked for one subject row, shows it in 12-hour form in the row's time field and
 * stores it in 24-hour form on that subject.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.app.TimePickerDialog;
import android.widget.EditText;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;

class ExamTimePickerListener implements TimePickerDialog.OnTimeSetListener {
    final CreateExamSchedulerRevisedActivity activity;
    final EditText editText;
    final int position;

    ExamTimePickerListener(CreateExamSchedulerRevisedActivity createExamSchedulerRevisedActivity, EditText editText, int position) {
        this.activity = createExamSchedulerRevisedActivity;
        this.editText = editText;
        this.position = position;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
        try {
            // Hour 14 and minute 5 give "14:05", which is shown as "02:05 PM". The AM/PM text
            // follows the default locale.
            String time24 = String.format("%02d", hour) + ":" + String.format("%02d", minute);
            SimpleDateFormat format24 = new SimpleDateFormat("HH:mm");
            SimpleDateFormat format12 = new SimpleDateFormat("hh:mm a");
            this.editText.setText(format12.format(format24.parse(time24)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This sits outside the try, so the 24-hour value is saved even if the display conversion
        // fails.
        this.activity.subjectDataList.get(this.position).setExamTime(String.format("%02d", hour) + ":" + String.format("%02d", minute));
    }
}
