package com.fensaro.calenderModule.utill;

import com.prolificinteractive.materialcalendarview.CalendarDay;

/**
 * One day of a student's attendance on a month calendar: the day and its status ("1" present, "2"
 * absent, "3" leave). The analysis screens call the day getDate, the attendance view getDay.
 */
public class AttendanceDay {
    private CalendarDay date;
    private String status;

    public CalendarDay getDate() {
        return date;
    }

    public void setDate(CalendarDay date) {
        this.date = date;
    }

    public CalendarDay getDay() {
        return date;
    }

    public void setDay(CalendarDay day) {
        this.date = day;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
