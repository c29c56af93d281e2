package com.fensaro.expenseModule.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Expense date picked on one of the two expense forms. It keeps the calendar and the dd-MM-yyyy
 * text that the form validates and sends, and shows that text in the expense date field.
 */
class ExpenseDateSetListener2 implements DatePickerDialog.OnDateSetListener {

    final AddExpenseVoucherActivity voucherActivity;
    final AddExpenseVoucherFromDueListActivity dueActivity;

    ExpenseDateSetListener2(AddExpenseVoucherActivity activity) {
        this.voucherActivity = activity;
        this.dueActivity = null;
    }

    ExpenseDateSetListener2(AddExpenseVoucherFromDueListActivity activity) {
        this.voucherActivity = null;
        this.dueActivity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based, as Calendar.set expects.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, monthOfYear, dayOfMonth);
        if (voucherActivity != null) {
            voucherActivity.expenseCalendar = calendar;
            voucherActivity.expenseDate = voucherActivity.dateFormat.format(calendar.getTime());
            voucherActivity.edtExpenseDate.setText(voucherActivity.expenseDate);
        } else {
            dueActivity.expenseCalendar = calendar;
            dueActivity.expenseDate = dueActivity.dateFormat.format(calendar.getTime());
            dueActivity.edtExpenseDate.setText(dueActivity.expenseDate);
        }
    }
}
