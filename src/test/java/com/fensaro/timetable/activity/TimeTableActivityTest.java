/*
 * Opens the timetable screen visible and waits for the default class to fill etClass. It reads
 * periods by binding the adapter's view holders directly, not through layout. pick() calls
 * onDateSelected as the calendar would and then settles the pending requests, so the checks see
 * that day's answer. Students get no filter and see their class's periods with the teacher. Admins
 * switch to the faculty-wise view, after which each period names the class instead of the teacher.
 */
package com.fensaro.timetable.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

/**
 * The dashboard's "timetable" card: the day's periods of the student's class, or (staff, through the filter)
 * of a faculty member. Seeded: Class 1 A has Mathematics and English by Vikram Nair and a break on week days.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeTableActivityTest {

    private static TimeTableActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimeTableActivity.class);
        // visible() on top of setup() attaches the activity's views to a shown window.
        return Robolectric.buildActivity(TimeTableActivity.class, intent).setup().visible().get();
    }

    /** Whether the toolbar offers the class/faculty filter. */
    private static boolean filterShown(TimeTableActivity screen) {
        // A fresh RoboMenu is filled by the screen's own onCreateOptionsMenu, so the result
        // reflects the signed-in role at the time of the call.
        RoboMenu menu = new RoboMenu(screen);
        screen.onCreateOptionsMenu(menu);
        return menu.findItem(R.id.action_filter).isVisible();
    }

    /** Waits until the screen's requests are answered (each shows the progress dialog until its answer). */
    private static void answered() {
        Ui.settle();
    }

    private static void pick(TimeTableActivity screen, int year, int month, int day) {
        // The last argument marks the day as selected, as a tap on the calendar would.
        screen.onDateSelected(screen.calendarView, CalendarDay.from(year, month, day), true);
        answered();
    }

    /** Period i as the list shows it: its time, then each subject with who gives it. */
    private static String period(TimeTableActivity screen, int i) {
        RecyclerView.Adapter adapter = screen.timeTableAdapter;
        // View type 0 and a new holder on each call, so nothing from an earlier bind carries over
        // into the text read.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(screen.recylerViewTimeTableListing, 0);
        adapter.bindViewHolder(holder, i);
        StringBuilder text = new StringBuilder(((TextView) holder.itemView.findViewById(R.id.txtTimeTableTiming)).getText());
        LinearLayout entries = holder.itemView.findViewById(R.id.linearTimeTableDataContainer);
        for (int e = 0; e < entries.getChildCount(); e++) {
            text.append(" | ").append(((TextView) entries.getChildAt(e).findViewById(R.id.txtTimeTableSubjectName)).getText());
            TextView givenBy = entries.getChildAt(e).findViewById(R.id.txtTimeTableGivenBy);
            // The name is appended only when visible. A break entry hides it, which gives "10:00 -
            // 10:15 | Break" with no name.
            if (givenBy.getVisibility() == View.VISIBLE) text.append(", ").append(givenBy.getText());
        }
        return text.toString();
    }

    @Test
    public void studentSeesTheDaysPeriodsOfTheirClass() {
        SignIn.as(SignIn.User.STUDENT);
        TimeTableActivity screen = open();
        // etClass showing the class name means the first lookups are done; answered() then waits
        // for the timetable request.
        Ui.waitFor(() -> "Class 1 A".equals(screen.etClass.getText().toString()));
        answered();
        assertFalse(filterShown(screen));

        pick(screen, 2025, 12, 1);
        assertEquals(3, screen.timeTableAdapter.getItemCount());
        assertEquals("08:30 - 09:15 | Mathematics, Vikram Nair", period(screen, 0));
        assertEquals("09:15 - 10:00 | English, Vikram Nair", period(screen, 1));
        assertEquals("10:00 - 10:15 | Break", period(screen, 2));

        // A day with no periods: the empty-state text shows and the adapter is emptied, not left
        // with the previous day's three rows.
        pick(screen, 2025, 12, 7);
        assertEquals(View.VISIBLE, screen.txtNoDataFound.getVisibility());
        assertEquals(0, screen.timeTableAdapter.getItemCount());
    }

    @Test
    public void adminSeesAFacultyMembersDayThroughTheFilter() {
        SignIn.as(SignIn.User.ADMIN);
        TimeTableActivity screen = open();
        Ui.waitFor(() -> "Class 1 A".equals(screen.etClass.getText().toString()));
        answered();
        assertTrue(filterShown(screen));

        // The wait ends when etClass shows the faculty member's name, after which the date pick
        // asks for that member's day.
        screen.txtFacultyWise.performClick();
        Ui.waitFor(() -> "Vikram Nair".equals(screen.etClass.getText().toString()));
        answered();
        pick(screen, 2025, 12, 1);
        assertEquals(3, screen.timeTableAdapter.getItemCount());
        assertEquals("08:30 - 09:15 | Mathematics, Class 1 A", period(screen, 0));
        // Period 2 is a lesson in another class here, where the student's list had a break,
        // because the list now holds the member's own periods.
        assertEquals("10:15 - 11:00 | Mathematics, Class 2 A", period(screen, 2));
    }
}
