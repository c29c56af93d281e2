// Stand-in for com.prolificinteractive.materialcalendarview.DayView (material-calendarview 2.x,
// not served): the view of one day: its number, checked when the day is selected, with the
// decorations of its DayViewFacade.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.core.widget.TextViewCompat;

class DayView extends CheckedTextView {

    private CalendarDay date;
    private DayViewFacade facade;
    private int selectionColor;

    DayView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
    }

    CalendarDay getDate() {
        return date;
    }

    void bind(CalendarDay date, int dateTextAppearance, int selectionColor, boolean otherPage) {
        this.date = date;
        this.selectionColor = selectionColor;
        if (dateTextAppearance != 0) {
            TextViewCompat.setTextAppearance(this, dateTextAppearance);
        }
        setAlpha(otherPage ? 0.5f : 1f);
        setContentDescription(date.getDate().toString());
    }

    void applyFacade(DayViewFacade facade) {
        this.facade = facade;
        SpannableString text = new SpannableString(String.valueOf(date.getDay()));
        for (Object span : facade.spans) {
            text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
        refreshBackground();
    }

    boolean isDecoratedDisabled() {
        return facade != null && facade.daysDisabled;
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        refreshBackground();
    }

    private void refreshBackground() {
        if (facade == null) {
            // setChecked runs from CheckedTextView's constructor, before the fields are set
            return;
        }
        if (isChecked()) {
            Drawable selection = facade.selectionDrawable;
            if (selection == null) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(selectionColor);
                selection = circle;
            }
            setBackground(selection);
        } else {
            setBackground(facade.backgroundDrawable);
        }
    }
}
