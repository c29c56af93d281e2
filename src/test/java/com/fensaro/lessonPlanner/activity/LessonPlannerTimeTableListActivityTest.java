/*
 * Robolectric tests of the faculty timetable screen. openAsFaculty signs in as faculty and builds
 * the activity visibly. It waits until the class field shows the faculty's name, which marks the
 * faculty tab as loaded. The tests then call onDateSelected directly for a fixed day instead of
 * tapping the calendar. lecture() binds one adapter position into a fresh view holder and reads it
 * as "timing | first subject", so rows are checked without scrolling. The second test switches to
 * the class tab and back before picking the day.
 */
package com.fensaro.lessonPlanner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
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

/** The teacher's diary: the lectures a teacher has on the date picked, with the class of each. */
@RunWith(RobolectricTestRunner.class)
public class LessonPlannerTimeTableListActivityTest {

    /** Whether the toolbar offers the class/faculty filter. */
    private static boolean filterShown(LessonPlannerTimeTableListActivity screen) {
        // The menu is built by calling onCreateOptionsMenu directly on a RoboMenu, so visibility
        // is whatever the activity sets while building it.
        RoboMenu menu = new RoboMenu(screen);
        screen.onCreateOptionsMenu(menu);
        // findItem returns null if the menu lacks the filter item, and isVisible then throws.
        return menu.findItem(R.id.action_filter).isVisible();
    }

    private static void answered() {
        // Settling lets the screen's pending answers land before the test reads its state.
        Ui.settle();
    }

    private static String lecture(LessonPlannerTimeTableListActivity screen, int i) {
        RecyclerView.Adapter adapter = screen.timeTableAdapter;
        // View type 0 and the real list as parent. Binding position i into a new holder reads that
        // lecture even if the list never laid it out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(screen.recylerViewTimeTableListing, 0);
        adapter.bindViewHolder(holder, i);
        LinearLayout entries = holder.itemView.findViewById(R.id.linearTimeTableDataContainer);
        // Only the first entry of the row's container is read. For example, position 0 gives
        // "08:30 - 09:15 | Mathematics (Class 1 A)". An empty container leaves getChildAt(0) null.
        return ((TextView) holder.itemView.findViewById(R.id.txtTimeTableTiming)).getText() + " | "
                + ((TextView) entries.getChildAt(0).findViewById(R.id.txtTimeTableSubjectName)).getText();
    }

    /** The faculty's timetable, opened with the faculty shown and its first answer in. */
    private static LessonPlannerTimeTableListActivity openAsFaculty() {
        SignIn.as(SignIn.User.FACULTY);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonPlannerTimeTableListActivity.class);
        // setup() takes the activity through create, start and resume; visible() attaches it to a
        // window.
        LessonPlannerTimeTableListActivity screen = Robolectric.buildActivity(LessonPlannerTimeTableListActivity.class, intent)
                .setup().visible().get();
        Ui.waitFor(() -> "Vikram Nair".equals(screen.etClass.getText().toString()));
        answered();
        return screen;
    }

    @Test
    public void teacherSeesTheLecturesOfTheDay() {
        LessonPlannerTimeTableListActivity screen = openAsFaculty();
        // The filter stays hidden for a faculty user.
        assertFalse(filterShown(screen));

        // The calendar listener is called with selected true, as a tap on that day would call it.
        screen.onDateSelected(screen.calendarView, CalendarDay.from(2025, 12, 1), true);
        answered();
        // Three lectures across two classes, listed in the order of their start times.
        assertEquals(3, screen.timeTableAdapter.getItemCount());
        assertEquals("08:30 - 09:15 | Mathematics (Class 1 A)", lecture(screen, 0));
        assertEquals("09:15 - 10:00 | English (Class 1 A)", lecture(screen, 1));
        assertEquals("10:15 - 11:00 | Mathematics (Class 2 A)", lecture(screen, 2));
    }

    /** Back on the faculty tab after the class tab, the class picked there no longer narrows the lectures. */
    @Test
    public void facultyTabIgnoresTheClassPickedOnTheClassTab() {
        LessonPlannerTimeTableListActivity screen = openAsFaculty();
        screen.txtClassWise.performClick();
        // A non-empty selectedClassId shows the class tab has picked a class, so switching back
        // has something it could wrongly keep.
        Ui.waitFor(() -> !screen.selectedClassId.isEmpty());
        answered();
        screen.txtFacultyWise.performClick();
        // Same readiness sign as in openAsFaculty: the class field shows the faculty's name again.
        Ui.waitFor(() -> "Vikram Nair".equals(screen.etClass.getText().toString()));
        answered();

        screen.onDateSelected(screen.calendarView, CalendarDay.from(2025, 12, 1), true);
        answered();
        assertEquals(3, screen.timeTableAdapter.getItemCount());
        // The third lecture belongs to another class than the first two. Its presence shows the
        // faculty list is not narrowed to one class.
        assertEquals("10:15 - 11:00 | Mathematics (Class 2 A)", lecture(screen, 2));
    }
}
