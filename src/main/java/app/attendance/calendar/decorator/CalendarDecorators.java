/*
 * shouldDecorate compares each day with CalendarDay.today() at the moment the calendar asks, so
 * the mark moves to a new date only when the decorators are evaluated again.
 */
package app.attendance.calendar.decorator;

import android.graphics.Typeface;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * Marks today on a calendar: its number is shown bold and a little larger.
 */
public class CalendarDecorators implements DayViewDecorator {

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return day.equals(CalendarDay.today());
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new StyleSpan(Typeface.BOLD));
        // A factor of 1.2f draws the number at 120% of its normal text size.
        view.addSpan(new RelativeSizeSpan(1.2f));
    }
}
