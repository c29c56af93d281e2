// Stand-in for com.prolificinteractive.materialcalendarview.CalendarMode (material-calendarview
// 2.x, not served): a month page (six weeks) or a week page.
package com.prolificinteractive.materialcalendarview;

public enum CalendarMode {

    MONTHS(6),
    WEEKS(1);

    final int visibleWeeksCount;

    CalendarMode(int visibleWeeksCount) {
        this.visibleWeeksCount = visibleWeeksCount;
    }
}
