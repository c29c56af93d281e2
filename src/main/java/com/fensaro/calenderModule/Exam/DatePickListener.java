/*
 * Receives the date chosen in a TimePickerDialog as epoch milliseconds and writes it to the exam
 * activity's date field: the full date-time string goes into the tag, the shorter date into the
 * visible text.
 */
package com.fensaro.calenderModule.Exam;

import java.util.Calendar;

class DatePickListener implements com.jzxiang.pickerview.listener.OnDateSetListener {

    final TakeExamMarks activity;

    DatePickListener(TakeExamMarks takeExamMarks) {
        this.activity = takeExamMarks;
    }

    @Override
    public void onDateSet(com.jzxiang.pickerview.TimePickerDialog v, long milis) {
        Calendar myCal = Calendar.getInstance();
        myCal.setTimeInMillis(milis);
        activity.dateEdit.setTag(activity.dateTimeFormat.format(myCal.getTime()));
        activity.dateEdit.setText(activity.dateFormat.format(myCal.getTime()));

    }
}
