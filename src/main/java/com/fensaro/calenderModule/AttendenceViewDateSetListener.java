/*
 * Handles the date chosen in a date picker on an attendance screen. The pick is written into the
 * view's shared calendar. If isOnOrBefore accepts it, the pick becomes the end date, the
 * attendance percentage is reloaded for the start-to-end range, the start day is marked on the
 * month calendar, schedules are loaded and the range label is rewritten. The shared calendar
 * doubles as scratch space: after an accepted pick and a successful parse it holds the start date
 * plus one month, not the picked date.
 */
package com.fensaro.calenderModule;

import android.app.DatePickerDialog;
import android.text.format.DateFormat;
import android.widget.DatePicker;
import android.widget.Toast;

import com.fensaro.classroom.utill.CommonUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.school365.csi.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.threeten.bp.LocalDate;

class AttendenceViewDateSetListener implements DatePickerDialog.OnDateSetListener {
    final AttendenceView view;

    AttendenceViewDateSetListener(AttendenceView view) {
        this.view = view;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // Calendar months are zero-based, as DatePicker reports them, so the month goes in
        // unchanged.
        view.calendar.set(Calendar.YEAR, year);
        view.calendar.set(Calendar.MONTH, month);
        view.calendar.set(Calendar.DAY_OF_MONTH, day);

        // view.calendar already holds the picked date even if isOnOrBefore rejects it. A rejected
        // date only shows a toast.
        if (AttendenceView.isOnOrBefore(this.view, this.view.calendar)) {
            // Text and tag get the same formatted string; the tag is what every later read in this
            // method uses.
            this.view.endDateField.setText(CommonUtil.dateFormat
                    .format(this.view.calendar.getTime()));
            this.view.endDateField.setTag(CommonUtil.dateFormat
                    .format(this.view.calendar.getTime()));
            // Both tags feed the percentage request, so the start field's tag must already hold a
            // date string when an end date is picked.
            this.view
                    .loadAttendancePercentage(
                            (String) this.view.startDateField
                                    .getTag(),
                            (String) this.view.endDateField
                                    .getTag());

            // The start tag is parsed as yyyy-MM-dd. A tag in any other shape throws
            // ParseException and skips everything below, while the percentage request above has
            // already been sent.
            final SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            String dayStr, yearStr, monthStr;
            try {
                // Each part is pulled out as text and parsed back to an int, so a month field of
                // 04 yields 4; LocalDate.of counts months from 1, which matches the MM text.
                yearStr = (String) DateFormat.format("yyyy", sdf1.parse((String) this.view.startDateField
                        .getTag()));
                monthStr = (String) DateFormat.format("MM", sdf1.parse((String) this.view.startDateField
                        .getTag()));
                dayStr = (String) DateFormat.format("dd", sdf1.parse((String) this.view.startDateField
                        .getTag()));
                date = sdf1.parse((String) this.view.startDateField
                        .getTag());

                final CalendarDay calendarDay =

                        CalendarDay.from(
                                LocalDate.of(Integer.parseInt(yearStr),
                                        Integer.parseInt(monthStr),
                                        Integer.parseInt(dayStr)));
                // The month-change listener reads this flag. When it is false, that listener only
                // sets it back to true instead of overwriting the end date and reloading.
                this.view.isFirstLoad = false;
                this.view.calendarView.setDateSelected(calendarDay, true);

                // The calendar moves to the start date plus one month, and its zero-based month is
                // what gets passed on; for example, a start in March (month 2) passes 3.
                this.view.calendar.setTime(date);
                this.view.calendar.add(Calendar.MONTH, 1);
                this.view.loadSchedules("" + this.view.calendar.get(Calendar.MONTH),
                        "" + this.view.calendar.get(Calendar.YEAR));
                // The label's tag keeps only the start and end separated by a space, while its
                // text also names the selected class.
                this.view.calendarLabel
                        .setTag((String) this.view.startDateField
                                .getTag()
                                + " "
                                + (String) this.view.endDateField
                                .getTag());
                this.view.calendarLabel
                        .setText(view.getString(R.string.attendance_analysis_of)
                                + " "
                                + (String) this.view.startDateField
                                .getTag()
                                + " "
                                + (String) this.view.endDateField
                                .getTag()
                                + " ("
                                + this.view.classSpinner
                                .getSelectedItem()
                                + ") ");
            } catch (final ParseException e) {
                e.printStackTrace();
            }

        } else {
            Toast.makeText(view,
                    R.string.please_select_valid_date,
                    Toast.LENGTH_SHORT).show();
        }
    }
}
