/*
 * Date picker callback for the expense list's from-date. It stores the picked day in the activity
 * both as a Calendar and as a string in the activity's dateFormat, then shows it in
 * edtExpenseFromDate as day, short month name and year.
 */
package com.fensaro.expenseModule.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

class ExpenseDateSetListener implements DatePickerDialog.OnDateSetListener {
  final ExpenseVoucherListActivity activity;

  ExpenseDateSetListener(ExpenseVoucherListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    final Calendar localCalendar = Calendar.getInstance();
    // monthOfYear is zero-based like Calendar's months, so it passes through unchanged, and the
    // time of day stays at the current time.
    localCalendar.set(year, monthOfYear, dayOfMonth);
    this.activity.fromDateCalendar = localCalendar;
    this.activity.fromDate = this.activity.dateFormat.format(localCalendar.getTime());
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd MMM yyyy");
    String displayDate;
    String strDate = this.activity.fromDate;
    // parse expects fromDate as yyyy-MM-dd; if it is not, the field keeps its old text while
    // fromDate and fromDateCalendar already hold the new day.
    try {
      displayDate = sdf2.format(sdf.parse(strDate));
      this.activity.edtExpenseFromDate.setText(displayDate);
    } catch (ParseException e) {
      e.printStackTrace();
    }
  }
}
