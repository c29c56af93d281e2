// Stand-in for com.prolificinteractive.materialcalendarview.MaterialCalendarView
// (material-calendarview 2.x, not served): a month or week calendar. A header with the title and
// previous/next arrows, a row of weekday names, and the days of the page laid out as child views
// (six weeks in MONTHS mode, one in WEEKS mode). Tapping a day selects it and tells the
// OnDateSelectedListener; showing another page tells the OnMonthChangedListener; the decorators
// are applied to each day's view; state().edit() sets the date range and the mode.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.TextStyle;
import org.threeten.bp.temporal.WeekFields;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MaterialCalendarView extends LinearLayout {

    public static final int SELECTION_MODE_NONE = 0;
    public static final int SELECTION_MODE_SINGLE = 1;
    public static final int SELECTION_MODE_MULTIPLE = 2;

    public static final int SHOW_NONE = 0;
    public static final int SHOW_OTHER_MONTHS = 1;
    public static final int SHOW_OUT_OF_RANGE = 2;
    public static final int SHOW_DECORATED_DISABLED = 4;
    public static final int SHOW_DEFAULTS = SHOW_DECORATED_DISABLED;
    public static final int SHOW_ALL = SHOW_OTHER_MONTHS | SHOW_OUT_OF_RANGE | SHOW_DECORATED_DISABLED;

    private static final int DEFAULT_TILE_SIZE_DP = 44;

    private final TextView title;
    private final ImageView buttonPast;
    private final ImageView buttonFuture;
    private final LinearLayout weekDayRow;
    private final LinearLayout daysContainer;
    private final List<DayView> dayViews = new ArrayList<>();

    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final List<CalendarDay> selectedDates = new ArrayList<>();
    private OnDateSelectedListener dateSelectedListener;
    private OnMonthChangedListener monthChangedListener;

    private State state;
    private CalendarDay currentPage;
    private int selectionMode = SELECTION_MODE_SINGLE;
    private int showOtherDates = SHOW_DEFAULTS;
    private int selectionColor;
    private int tileWidthPx = -1;
    private int tileHeightPx;
    private int dateTextAppearance;
    private int weekDayTextAppearance;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tileHeightPx = dpToPx(DEFAULT_TILE_SIZE_DP);
        selectionColor = themeAccentColor(context);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        buttonPast = new ImageView(context);
        buttonPast.setImageResource(android.R.drawable.ic_media_previous);
        buttonPast.setContentDescription("Go to previous");
        buttonPast.setOnClickListener(v -> goToPrevious());
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        buttonFuture = new ImageView(context);
        buttonFuture.setImageResource(android.R.drawable.ic_media_next);
        buttonFuture.setContentDescription("Go to next");
        buttonFuture.setOnClickListener(v -> goToNext());
        header.addView(buttonPast, new LayoutParams(tileHeightPx, tileHeightPx));
        header.addView(title, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        header.addView(buttonFuture, new LayoutParams(tileHeightPx, tileHeightPx));
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        weekDayRow = new LinearLayout(context);
        addView(weekDayRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        daysContainer = new LinearLayout(context);
        daysContainer.setOrientation(VERTICAL);
        addView(daysContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        state = new State(new StateBuilder());
        currentPage = pageStart(CalendarDay.today());
        rebuild();
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private static int themeAccentColor(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return Color.GRAY;
    }

    // ---- pages ----

    private DayOfWeek firstDayOfWeek() {
        return state.firstDayOfWeek;
    }

    /** The first day shown on the page that holds the given day. */
    private CalendarDay pageStart(CalendarDay day) {
        LocalDate date = day.getDate();
        if (state.calendarMode == CalendarMode.MONTHS) {
            return CalendarDay.from(date.withDayOfMonth(1));
        }
        return CalendarDay.from(weekStart(date));
    }

    private LocalDate weekStart(LocalDate date) {
        int offset = (date.getDayOfWeek().getValue() - firstDayOfWeek().getValue() + 7) % 7;
        return date.minusDays(offset);
    }

    private CalendarDay pageAfter(CalendarDay page, int pages) {
        LocalDate date = page.getDate();
        return CalendarDay.from(state.calendarMode == CalendarMode.MONTHS ? date.plusMonths(pages) : date.plusWeeks(pages));
    }

    private CalendarDay pageEnd(CalendarDay page) {
        return CalendarDay.from(pageAfter(page, 1).getDate().minusDays(1));
    }

    /** Moves to the page holding the given day, kept within the date range. */
    private void showPage(CalendarDay day) {
        CalendarDay target = day;
        if (state.minimumDate != null && target.isBefore(state.minimumDate)) {
            target = state.minimumDate;
        } else if (state.maximumDate != null && target.isAfter(state.maximumDate)) {
            target = state.maximumDate;
        }
        CalendarDay page = pageStart(target);
        boolean changed = !page.equals(currentPage);
        currentPage = page;
        rebuild();
        if (changed && monthChangedListener != null) {
            monthChangedListener.onMonthChanged(this, currentPage);
        }
    }

    public boolean canGoBack() {
        return state.minimumDate == null || !pageEnd(pageAfter(currentPage, -1)).isBefore(state.minimumDate);
    }

    public boolean canGoForward() {
        return state.maximumDate == null || !pageAfter(currentPage, 1).isAfter(state.maximumDate);
    }

    /**
     * Pages change only through the arrows, setCurrentDate and state commits, and they change at
     * once. The library holds its pages in a pager that the user can also swipe, and the arrows
     * scroll it with an animation.
     */
    public void goToPrevious() {
        if (canGoBack()) {
            CalendarDay previous = pageAfter(currentPage, -1);
            showPage(state.minimumDate != null && previous.isBefore(state.minimumDate) ? state.minimumDate : previous);
        }
    }

    public void goToNext() {
        if (canGoForward()) {
            showPage(pageAfter(currentPage, 1));
        }
    }

    public CalendarDay getCurrentDate() {
        return currentPage;
    }

    public void setCurrentDate(CalendarDay day) {
        if (day != null) {
            showPage(day);
        }
    }

    public void setCurrentDate(LocalDate date) {
        setCurrentDate(CalendarDay.from(date));
    }

    // ---- layout of the page ----

    private void rebuild() {
        // The title uses the "MMMM yyyy" pattern. The library's default title formatter uses "LLLL
        // yyyy", a stand-alone month name, which in some locales is a different word form.
        title.setText(currentPage.getDate().format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault())));
        buttonPast.setEnabled(canGoBack());
        buttonPast.setAlpha(canGoBack() ? 1f : 0.1f);
        buttonFuture.setEnabled(canGoForward());
        buttonFuture.setAlpha(canGoForward() ? 1f : 0.1f);

        weekDayRow.removeAllViews();
        for (int i = 0; i < 7; i++) {
            TextView label = new TextView(getContext());
            label.setGravity(Gravity.CENTER);
            if (weekDayTextAppearance != 0) {
                TextViewCompat.setTextAppearance(label, weekDayTextAppearance);
            }
            label.setText(firstDayOfWeek().plus(i).getDisplayName(TextStyle.SHORT, Locale.getDefault()));
            weekDayRow.addView(label, cellParams(ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        daysContainer.removeAllViews();
        dayViews.clear();
        LocalDate day = weekStart(currentPage.getDate());
        for (int week = 0; week < state.calendarMode.visibleWeeksCount; week++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int i = 0; i < 7; i++) {
                final DayView dayView = new DayView(getContext());
                CalendarDay calendarDay = CalendarDay.from(day);
                boolean otherMonth = state.calendarMode == CalendarMode.MONTHS
                        && day.getMonthValue() != currentPage.getMonth();
                dayView.bind(calendarDay, dateTextAppearance, selectionColor, otherMonth);
                dayView.setOnClickListener(v -> onDateClicked(dayView));
                row.addView(dayView, cellParams(tileHeightPx));
                dayViews.add(dayView);
                day = day.plusDays(1);
            }
            daysContainer.addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        invalidateDecorators();
    }

    private LayoutParams cellParams(int height) {
        return tileWidthPx > 0 ? new LayoutParams(tileWidthPx, height) : new LayoutParams(0, height, 1f);
    }

    /** Applies the decorators, the selection and the other-dates setting to each day of the page. */
    public void invalidateDecorators() {
        for (DayView dayView : dayViews) {
            CalendarDay date = dayView.getDate();
            DayViewFacade facade = new DayViewFacade();
            for (DayViewDecorator decorator : decorators) {
                if (decorator.shouldDecorate(date)) {
                    decorator.decorate(facade);
                }
            }
            dayView.applyFacade(facade);
            dayView.setChecked(selectedDates.contains(date));

            boolean inMonth = state.calendarMode != CalendarMode.MONTHS || date.getMonth() == currentPage.getMonth();
            boolean inRange = date.isInRange(state.minimumDate, state.maximumDate);
            boolean disabled = dayView.isDecoratedDisabled();
            boolean shown = (inMonth || (showOtherDates & SHOW_OTHER_MONTHS) != 0)
                    && (inRange || (showOtherDates & SHOW_OUT_OF_RANGE) != 0)
                    && (!disabled || (showOtherDates & SHOW_DECORATED_DISABLED) != 0);
            dayView.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
            dayView.setEnabled(inRange && !disabled && selectionMode != SELECTION_MODE_NONE);
        }
    }

    /**
     * Tapping a day never changes the page in this stub. In the library, by default, tapping a day
     * of the previous or next month in MONTHS mode also moves to that month.
     */
    private void onDateClicked(DayView dayView) {
        CalendarDay date = dayView.getDate();
        switch (selectionMode) {
            case SELECTION_MODE_MULTIPLE: {
                boolean selected = !selectedDates.contains(date);
                setDateSelected(date, selected);
                dispatchOnDateSelected(date, selected);
                break;
            }
            case SELECTION_MODE_SINGLE:
                selectedDates.clear();
                selectedDates.add(date);
                invalidateDecorators();
                dispatchOnDateSelected(date, true);
                break;
            default:
                break;
        }
    }

    private void dispatchOnDateSelected(CalendarDay date, boolean selected) {
        if (dateSelectedListener != null) {
            dateSelectedListener.onDateSelected(this, date, selected);
        }
    }

    // ---- selection ----

    public void setSelectionMode(int mode) {
        int oldMode = selectionMode;
        selectionMode = mode;
        if (mode == SELECTION_MODE_NONE) {
            clearSelection();
        } else if (mode == SELECTION_MODE_SINGLE && oldMode == SELECTION_MODE_MULTIPLE && selectedDates.size() > 1) {
            CalendarDay last = selectedDates.get(selectedDates.size() - 1);
            selectedDates.clear();
            selectedDates.add(last);
        }
        invalidateDecorators();
    }

    public void clearSelection() {
        selectedDates.clear();
        invalidateDecorators();
    }

    public void setSelectedDate(CalendarDay date) {
        clearSelection();
        if (date != null) {
            setDateSelected(date, true);
        }
    }

    public void setSelectedDate(LocalDate date) {
        setSelectedDate(CalendarDay.from(date));
    }

    public void setDateSelected(CalendarDay day, boolean selected) {
        if (day == null || selectionMode == SELECTION_MODE_NONE) {
            return;
        }
        if (selected) {
            if (selectionMode == SELECTION_MODE_SINGLE) {
                selectedDates.clear();
            }
            if (!selectedDates.contains(day)) {
                selectedDates.add(day);
            }
        } else {
            selectedDates.remove(day);
        }
        invalidateDecorators();
    }

    public CalendarDay getSelectedDate() {
        return selectedDates.isEmpty() ? null : selectedDates.get(selectedDates.size() - 1);
    }

    // ---- listeners and decorators ----

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.dateSelectedListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        this.monthChangedListener = listener;
    }

    public void addDecorator(DayViewDecorator decorator) {
        if (decorator != null) {
            decorators.add(decorator);
            invalidateDecorators();
        }
    }

    public void addDecorators(DayViewDecorator... decorators) {
        for (DayViewDecorator decorator : decorators) {
            if (decorator != null) {
                this.decorators.add(decorator);
            }
        }
        invalidateDecorators();
    }

    public void removeDecorators() {
        decorators.clear();
        invalidateDecorators();
    }

    // ---- appearance ----

    public void setShowOtherDates(int showOtherDates) {
        this.showOtherDates = showOtherDates;
        invalidateDecorators();
    }

    public void setSelectionColor(int color) {
        selectionColor = color;
        rebuild();
    }

    public void setTileWidthDp(int tileWidthDp) {
        tileWidthPx = dpToPx(tileWidthDp);
        rebuild();
    }

    public void setTileHeightDp(int tileHeightDp) {
        tileHeightPx = dpToPx(tileHeightDp);
        rebuild();
    }

    public void setLeftArrow(int icon) {
        buttonPast.setImageResource(icon);
    }

    public void setRightArrow(int icon) {
        buttonFuture.setImageResource(icon);
    }

    public void setHeaderTextAppearance(int resourceId) {
        TextViewCompat.setTextAppearance(title, resourceId);
    }

    public void setDateTextAppearance(int resourceId) {
        dateTextAppearance = resourceId;
        rebuild();
    }

    public void setWeekDayTextAppearance(int resourceId) {
        weekDayTextAppearance = resourceId;
        rebuild();
    }

    // ---- state ----

    public State state() {
        return state;
    }

    public CalendarMode getCalendarMode() {
        return state.calendarMode;
    }

    private void commit(State newState) {
        CalendarMode oldMode = state.calendarMode;
        CalendarDay focus = currentPage;
        if (oldMode != newState.calendarMode) {
            CalendarDay selected = getSelectedDate();
            if (newState.calendarMode == CalendarMode.WEEKS && selected != null
                    && !selected.isBefore(currentPage) && !selected.isAfter(pageEnd(currentPage))) {
                focus = selected;
            }
        }
        state = newState;
        // also drops selections that fall outside the new range
        for (CalendarDay day : new ArrayList<>(selectedDates)) {
            if (!day.isInRange(state.minimumDate, state.maximumDate)) {
                selectedDates.remove(day);
            }
        }
        showPage(focus);
    }

    public class State {

        final CalendarMode calendarMode;
        final DayOfWeek firstDayOfWeek;
        final CalendarDay minimumDate;
        final CalendarDay maximumDate;

        State(StateBuilder builder) {
            calendarMode = builder.calendarMode;
            firstDayOfWeek = builder.firstDayOfWeek;
            minimumDate = builder.minimumDate;
            maximumDate = builder.maximumDate;
        }

        public StateBuilder edit() {
            return new StateBuilder(this);
        }
    }

    public class StateBuilder {

        private CalendarMode calendarMode = CalendarMode.MONTHS;
        private DayOfWeek firstDayOfWeek = WeekFields.of(Locale.getDefault()).getFirstDayOfWeek();
        private CalendarDay minimumDate;
        private CalendarDay maximumDate;

        StateBuilder() {
        }

        StateBuilder(State state) {
            calendarMode = state.calendarMode;
            firstDayOfWeek = state.firstDayOfWeek;
            minimumDate = state.minimumDate;
            maximumDate = state.maximumDate;
        }

        public StateBuilder setCalendarDisplayMode(CalendarMode mode) {
            calendarMode = mode;
            return this;
        }

        public StateBuilder setMinimumDate(LocalDate date) {
            minimumDate = CalendarDay.from(date);
            return this;
        }

        public StateBuilder setMaximumDate(LocalDate date) {
            maximumDate = CalendarDay.from(date);
            return this;
        }

        public void commit() {
            MaterialCalendarView.this.commit(new State(this));
        }
    }
}
