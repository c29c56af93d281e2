package app.attendance.holiday.decorators;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Puts one coloured dot per entry type under a calendar day: the colours of the holidays, half
 * days, week offs and events that fall on it, side by side.
 */
public class MarkerDecorator implements DayViewDecorator {

    private final CalendarDay day;
    private final List<Integer> colors;

    public MarkerDecorator(CalendarDay day, HashSet<Integer> colors) {
        this.day = day;
        this.colors = new ArrayList<>(colors);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return this.day.equals(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new DotsSpan(colors));
    }

    /**
     * Draws the dots centred below the day's number.
     */
    static class DotsSpan implements LineBackgroundSpan {
        private static final float RADIUS = 5f;
        private final List<Integer> colors;

        DotsSpan(List<Integer> colors) {
            this.colors = colors;
        }

        @Override
        public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom,
                                   CharSequence text, int start, int end, int lineNumber) {
            int oldColor = paint.getColor();
            float step = RADIUS * 3;
            float x = (left + right) / 2f - step * (colors.size() - 1) / 2f;
            for (int color : colors) {
                paint.setColor(color);
                canvas.drawCircle(x, bottom + RADIUS, RADIUS, paint);
                x += step;
            }
            paint.setColor(oldColor);
        }
    }
}
