/*
 * Copies the given days into a set when it is constructed, then decorates each day found in that
 * set with a colour span and a bold span.
 */
package app.attendance.calendar.decorator;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Marks the days that have something (the canteen's menu days): their numbers are shown bold in the given colour.
 */
public class EventDatesDecorator implements DayViewDecorator {

    private final int color;
    private final Set<CalendarDay> dates;

    public EventDatesDecorator(Context context, int color, List<CalendarDay> dates) {
        this.color = color;
        // The HashSet copy turns each lookup into a hash check, and later changes to the caller's
        // list have no effect on this decorator.
        this.dates = new HashSet<>(dates);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // color is a resolved colour int, not a resource id, because ForegroundColorSpan paints
        // that value directly.
        view.addSpan(new ForegroundColorSpan(color));
        view.addSpan(new StyleSpan(Typeface.BOLD));
    }
}
