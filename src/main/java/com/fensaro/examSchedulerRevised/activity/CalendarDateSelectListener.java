/*
 * Keeps the activity's exam list in step with the month shown in the calendar, storing that month
 * as currentMonth before loading it.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.os.Handler;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

class CalendarDateSelectListener implements com.prolificinteractive.materialcalendarview.OnMonthChangedListener {
    final ExamScheduleDateWiseListActivity activity;

    CalendarDateSelectListener(ExamScheduleDateWiseListActivity examScheduleDateWiseListActivity) {
        this.activity = examScheduleDateWiseListActivity;
    }

    @Override
    public void onMonthChanged(MaterialCalendarView materialCalendarView, CalendarDay calendarDay) {
        // Zero-pads to two digits, so a month value of 3 becomes "03".
        activity.currentMonth = String.format("%02d", calendarDay.getMonth());
        activity.loadExamList(activity.currentMonth);
        // Falls back to the unfiltered list if nothing was loaded for the chosen period
        new Handler().postDelayed(() -> {
            // This is read 1000 ms after the load starts, on the looper of the thread that made
            // the Handler, and a load still pending then is not awaited.
            if (activity.allExams.isEmpty()) {
                activity.loadExamList("");
            }
        }, 1000);
    }
}
