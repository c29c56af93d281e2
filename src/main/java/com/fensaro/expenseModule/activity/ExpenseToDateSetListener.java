/*
 * Takes the date chosen in ExpenseVoucherListActivity's to-date picker and stores it in the
 * activity both as a Calendar and as a string made by the activity's dateFormat. It then shows
 * that date in edtExpenseToDate in the dd MMM yyyy pattern.
 */
package com.fensaro.expenseModule.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

class ExpenseToDateSetListener implements DatePickerDialog.OnDateSetListener {
    final ExpenseVoucherListActivity activity;

    ExpenseToDateSetListener(ExpenseVoucherListActivity expenseVoucherListActivity) {
        this.activity = expenseVoucherListActivity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // DatePickerDialog gives a zero-based month, as Calendar.set expects, so month passes through
        // unchanged. The time of day stays at the current time.
        Calendar instance = Calendar.getInstance();
        instance.set(year, month, dayOfMonth);
        // toDateCalendar and toDate are set before the display step, so they hold the new date
        // even when formatting for display fails.
        this.activity.toDateCalendar = instance;
        this.activity.toDate = this.activity.dateFormat.format(instance.getTime());
        // Both formats use the device's default locale, so the MMM month name follows that locale.
        SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM yyyy");
        String toDate = this.activity.toDate;
        try {
            // The stored toDate is read back with the yyyy-MM-dd pattern, so the shown text is
            // right only when the activity's dateFormat writes that same pattern. A ParseException
            // leaves edtExpenseToDate unchanged and only prints the stack trace.
            String format = displayFormat.format(isoFormat.parse(toDate));
            this.activity.edtExpenseToDate.setText(format);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
