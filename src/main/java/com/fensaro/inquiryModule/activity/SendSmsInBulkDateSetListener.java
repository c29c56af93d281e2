/*
 * Records the end date chosen on the bulk SMS screen. The picked day is stored on the activity as
 * toDateCalendar and as a toDate string made with its dateFormat. That string is then reparsed as
 * yyyy-MM-dd and shown in edtSmsToDate as day, short month and year.
 */
package com.fensaro.inquiryModule.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class SendSmsInBulkDateSetListener implements
        DatePickerDialog.OnDateSetListener {
    final SendSMSInBulkActivity activity;

    SendSmsInBulkDateSetListener(SendSMSInBulkActivity sendSMSInBulkActivity) {
        this.activity = sendSMSInBulkActivity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        {
            Calendar selectedCal = Calendar.getInstance();
            // monthOfYear is zero-based, matching Calendar.set; the time of day stays at the
            // current time.
            selectedCal.set(year, monthOfYear, dayOfMonth);
            activity.toDateCalendar = selectedCal;
            activity.toDate = activity.dateFormat.format(selectedCal.getTime());
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            DateFormat toDate = new SimpleDateFormat("dd MMM yyyy");
            String Fdate = activity.toDate;
            Date Fd = null;
            try {
                // If activity.dateFormat does not produce yyyy-MM-dd, parsing fails and the trace
                // is printed. edtSmsToDate then keeps its old text, while the stored values are
                // already updated.
                Fd = dateFormat.parse(Fdate);
                String strSelectedTodate = toDate.format(Fd);
                activity.edtSmsToDate.setText(strSelectedTodate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}
