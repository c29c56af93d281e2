package com.fensaro.calenderModule.utill;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.school365.csi.R;

/**
 * Colours one day of an attendance calendar by its status: "1" present green, "2" absent red,
 * "3" leave yellow, the same marks as the attendance list's P, A and L.
 */
public class StatusDecorator implements DayViewDecorator {

    private final Context context;
    private final CalendarDay day;
    private final String status;

    public StatusDecorator(Context context, CalendarDay day, String status) {
        this.context = context;
        this.day = day;
        this.status = status;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return this.day.equals(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        if ("2".equals(status)) {
            view.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.round_bg_red_x));
        } else if ("3".equals(status)) {
            view.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.round_bg_yellow));
        } else {
            view.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.round_green_dark));
        }
    }
}
