/*
 * Stores a picked date in the list's shared calendar and writes it, formatted, into whichever date
 * field pickerMode names.
 */
package com.fensaro.calenderModule.Exam;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.fensaro.classroom.utill.CommonUtil;

import java.util.Calendar;

class ExamListDateSetListener implements DatePickerDialog.OnDateSetListener {
    final ExamList list;

    ExamListDateSetListener(ExamList list) {
        this.list = list;
    }

    @Override
    public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        this.list.calendar.set(Calendar.YEAR, year);
        this.list.calendar.set(Calendar.MONTH, month);
        this.list.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // A pickerMode of FromDate, in any letter case, fills the from field and reapplies the
        // filter; any other mode fills the to field without filtering.
        if (this.list.pickerMode.equalsIgnoreCase("FromDate")) {
            // The tag is an unpadded year-month-day built from the picker values, with the
            // zero-based month raised by one; for example, month 2 with day 5 gives Y-3-5.
            this.list.fromDateInput.setTag(year + "-" + (month + 1) + "-" + dayOfMonth);
            this.list.fromDateInput.setText(CommonUtil.dateFormat.format(this.list.calendar.getTime()));
            this.list.applyDateFilter();
        } else {
            this.list.toDateInput.setTag(year + "-" + (month + 1) + "-" + dayOfMonth);
            this.list.toDateInput.setText(CommonUtil.dateFormat.format(this.list.calendar.getTime()));
        }

    }
}
