/*
 * Reacts to the month calendar being paged. It sets the start date to the day the calendar reports
 * and picks an end date: the last day of that month, or the current time when the month equals the
 * view's stored month. On a first load it also stores the end date, loads schedules and attendance
 * for the range and labels the analysis with the month name. Otherwise it only sets isFirstLoad
 * back to true, so the next change does the full load; the date-set listener clears that flag
 * before selecting a day.
 */
package com.fensaro.calenderModule;

import com.fensaro.classroom.utill.CommonUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.school365.csi.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Shows the selected range for the attendance percentage report.
 */
class AttendenceViewMonthSelectedListener implements OnMonthChangedListener {

    final AttendenceView view;
    /**
     * Set to the reported day on each call; only its month and year, after moving one month ahead,
     * reach loadSchedules.
     */
    Calendar calendar;

    AttendenceViewMonthSelectedListener(AttendenceView view) {
        this.view = view;
    }

    @Override
    public void onMonthChanged(MaterialCalendarView materialcalendarview,
                  CalendarDay calendarday) {
        calendar = Calendar.getInstance();
        // CalendarDay months run from 1 and Calendar months from 0, hence the minus one.
        calendar.set(calendarday.getYear(), calendarday.getMonth() - 1,
                calendarday.getDay());

        // A local calendar for the same day shadows the field and drives the end-date choice, so
        // the field stays at the reported day for the schedule load.
        final Calendar calendar = Calendar.getInstance();
        calendar.set(calendarday.getYear(), calendarday.getMonth() - 1,
                calendarday.getDay());

        String endDate = "";
        // The start date is built without zero padding, so month 3 and day 5 give year-3-5; the
        // yyyy-MM-dd parse below still accepts it because SimpleDateFormat ignores digit counts
        // for separated numeric fields.
        final String startDate = String.valueOf(calendarday.getYear())
                + "-" + String.valueOf(calendarday.getMonth()) + "-"
                + String.valueOf(calendarday.getDay());

        // view.month is compared with the zero-based month. A match ends the range at the current
        // time instead of at the month's last day.
        if (calendar.get(Calendar.MONTH) != view.month) {
            // getActualMaximum gives 28 to 31 depending on month and year, for example 29 for
            // February in a leap year.
            calendar.set(
                    Calendar.DAY_OF_MONTH,
                    calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            endDate = CommonUtil.dateFormat.format(Long.valueOf(calendar
                    .getTimeInMillis()));

        } else {
            calendar.setTimeInMillis(System.currentTimeMillis());
            endDate = CommonUtil.dateFormat.format(Long.valueOf(System
                    .currentTimeMillis()));
        }

        // The start fields are overwritten on both paths, including when the full load below is
        // skipped.
        view.startDateField.setText(startDate);
        view.startDateField.setTag(startDate);

        if (view.isFirstLoad) {
            view.endDateField.setText(endDate);
            view.endDateField.setTag(endDate);
            // The field calendar moves one month ahead, and its zero-based month is what
            // loadSchedules receives.
            this.calendar.add(Calendar.MONTH, 1);
            view.loadSchedules("" + this.calendar.get(Calendar.MONTH),
                    "" + this.calendar.get(Calendar.YEAR));
            view.loadAttendancePercentage(
                    "" + view.startDateField.getTag(),
                    "" + view.endDateField.getTag());

            final SimpleDateFormat sdf1 = new SimpleDateFormat("MMMM");
            final SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // MMMM turns the parsed start date into the full month name in the default locale.
                final String month = sdf1.format(sdf2.parse((String) view.startDateField.getTag()));
                view.calendarLabel.setTag(month + " month");
                view.calendarLabel.setText(this.view.getString(R.string.attendance_analysis_of)
                        + " "
                        + month
                        + " "
                        + this.view.getString(R.string.month)
                        + " ("
                        + view.classSpinner.getSelectedItem()
                        + ") ");
            } catch (final ParseException e) {
                e.printStackTrace();
            }

        } else {
            view.isFirstLoad = true;
        }

    }

}
