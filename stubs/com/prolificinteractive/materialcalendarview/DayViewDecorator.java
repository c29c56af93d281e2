// Stand-in for com.prolificinteractive.materialcalendarview.DayViewDecorator
// (material-calendarview 2.x, not served): decorates the days it chooses.
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {

    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
