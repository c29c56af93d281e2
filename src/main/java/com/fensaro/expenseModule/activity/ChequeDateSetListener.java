package com.fensaro.expenseModule.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Cheque/DD/reference date picked on one of the two expense forms. It keeps the calendar and the
 * dd-MM-yyyy text that the form validates and sends, and shows that text in the cheque date field.
 */
class ChequeDateSetListener implements DatePickerDialog.OnDateSetListener {

    final AddExpenseVoucherActivity voucherActivity;
    final AddExpenseVoucherFromDueListActivity dueActivity;

    ChequeDateSetListener(AddExpenseVoucherActivity activity) {
        this.voucherActivity = activity;
        this.dueActivity = null;
    }

    ChequeDateSetListener(AddExpenseVoucherFromDueListActivity activity) {
        this.voucherActivity = null;
        this.dueActivity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based, as Calendar.set expects.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, monthOfYear, dayOfMonth);
        if (voucherActivity != null) {
            voucherActivity.chequeCalendar = calendar;
            voucherActivity.chequeDate = voucherActivity.dateFormat.format(calendar.getTime());
            voucherActivity.edtChequeDate.setText(voucherActivity.chequeDate);
        } else {
            dueActivity.chequeCalendar = calendar;
            dueActivity.chequeDate = dueActivity.dateFormat.format(calendar.getTime());
            dueActivity.edtChequeDate.setText(dueActivity.chequeDate);
        }
    }
}
