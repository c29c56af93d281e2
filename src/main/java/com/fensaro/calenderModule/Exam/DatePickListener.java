package com.fensaro.calenderModule.Exam;

import java.util.Calendar;

class DatePickListener implements e.h.a.d.a_2 {

    final TakeExamMarks activity;

    DatePickListener(TakeExamMarks takeExamMarks) {
        this.activity = takeExamMarks;
    }

    @Override
    public void a(e.h.a.e_2 v, long milis) {
        Calendar myCal = Calendar.getInstance();
        myCal.setTimeInMillis(milis);
        // The tag keeps the dateTimeFormat string, while the field shows the dateFormat string.
        activity.dateEdit.setTag(activity.dateTimeFormat.format(myCal.getTime()));
        activity.dateEdit.setText(activity.dateFormat.format(myCal.getTime()));

    }
}
