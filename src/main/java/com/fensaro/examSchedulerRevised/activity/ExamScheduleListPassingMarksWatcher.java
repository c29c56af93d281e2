/*
 * Keeps the passing marks of one subject row in activity.subjectDataList in step with its text
 * field. The row is found by the position captured when the watcher was created.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.text.Editable;
import android.text.TextWatcher;

class ExamScheduleListPassingMarksWatcher implements TextWatcher {
    final ExamScheduleListActivity activity;
    final int position;

    ExamScheduleListPassingMarksWatcher(ExamScheduleListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            // Empty text stores 0.0. Text that is not a number, such as a lone ".", reaches the
            // catch and leaves the previous value in place.
            if (s.length() > 0) {
                this.activity.subjectDataList.get(this.position).setPassingMarks(Double.parseDouble(s.toString()));
            } else {
                this.activity.subjectDataList.get(this.position).setPassingMarks(0.0d);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
