// Stand-in for com.prolificinteractive.materialcalendarview.OnMonthChangedListener
// (material-calendarview 2.x, not served): told when the calendar shows another month (or week).
package com.prolificinteractive.materialcalendarview;

public interface OnMonthChangedListener {

    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
