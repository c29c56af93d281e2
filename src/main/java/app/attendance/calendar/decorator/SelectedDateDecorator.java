/*
 * Matches exactly one CalendarDay, fixed at construction, and gives it the round_bg_blue drawable;
 * marking another day needs a new decorator.
 */
package app.attendance.calendar.decorator;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.school365.csi.R;

/**
 * Shows the day picked on a calendar (the canteen menu's day) on a round background.
 */
public class SelectedDateDecorator implements DayViewDecorator {

    private final Context context;
    private final CalendarDay date;

    public SelectedDateDecorator(Context context, CalendarDay date) {
        this.context = context;
        this.date = date;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return day.equals(date);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // The drawable is fetched from the context on each decorate call, so the context must stay
        // valid while the calendar is decorating.
        view.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.round_bg_blue));
    }
}
