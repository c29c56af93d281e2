/*
 * Receives the date chosen in the picker, stores it on the add-remark activity as a Calendar and
 * as remarkDate, then shows it in the date field reformatted as dd MMM yyyy.
 */
package com.fensaro.userRemarksModule;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

class RemarkDateSetListener implements DatePickerDialog.OnDateSetListener {
   final AddUserRemarksFacultyAdminActivity activity;

   RemarkDateSetListener(AddUserRemarksFacultyAdminActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
      Calendar calendar = Calendar.getInstance();
      // DatePicker months are zero-based like Calendar's, so month passes straight through. Hours,
      // minutes and seconds keep the current time because only the date fields are set.
      calendar.set(year, month, dayOfMonth);
      this.activity.calendar = calendar;
      this.activity.remarkDate = this.activity.dateFormat.format(calendar.getTime());
      SimpleDateFormat sourceFormat = new SimpleDateFormat("yyyy-MM-dd");
      SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM yyyy");
      String date = this.activity.remarkDate;

      // Show the picked date in the display format
      String formattedDate;
      // remarkDate is parsed back as yyyy-MM-dd. If it does not match, the stack trace is printed
      // and the field keeps its old text, although calendar and remarkDate have already been
      // updated.
      try {
         formattedDate = displayFormat.format(sourceFormat.parse(date));
      } catch (ParseException e) {
         e.printStackTrace();
         return;
      }

      this.activity.edtRemarkDate.setText(formattedDate);
   }
}
