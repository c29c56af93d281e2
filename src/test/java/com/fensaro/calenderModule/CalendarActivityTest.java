/*
 * Opens the calendar as each kind of user and checks what that user may see and do. It covers a
 * month's items, the class filter, opening a day, the create actions, the offline sync's request
 * queue, and a server refusal that signs the user out. Listed titles are read from the static
 * CalendarActivity.eventArray, so they reflect the month loaded last. open() waits for the loading
 * flag to clear, and the @After hook lets pending answers arrive before the next test.
 */
package com.fensaro.calenderModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.storage.prefs.PrefsHelper;

import com.fensaro.calenderModule.Event.AddEvent;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Browse the daily / activity calendar, from the dashboard's calendar card. */
@RunWith(RobolectricTestRunner.class)
public class CalendarActivityTest {

    @After
    public void answersArrive() {
        // Lets answers still on the way be handled here rather than in the next test.
        Ui.settle();
    }

    static CalendarActivity open() {
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CalendarActivity.class)).setup().get();
        // Returns only once the screen has cleared its loading flag, so callers see loaded data.
        Ui.waitFor(() -> !activity.loading);
        return activity;
    }

    /** The titles of the items listed, in order. */
    static String titles() {
        // Joins the titles with ", ", e.g. three items A, B, C give "A, B, C"; an empty array
        // gives "".
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < CalendarActivity.eventArray.length(); i++) {
            out.append(i == 0 ? "" : ", ").append(CalendarActivity.eventArray.optJSONObject(i).optString("title"));
        }
        return out.toString();
    }

    /** Taps the class filter where it is drawn, then the class where the list it opens draws it. */
    static void pickClass(CalendarActivity activity, String name) {
        // The spinner's list is a popup window; its rows are matched by their text, and a name not
        // listed fails the test.
        Ui.tap(activity.classSpinner);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        ListView classes = (ListView) popup.getContentView();
        for (int i = 0; i < classes.getChildCount(); i++) {
            if (name.equals(((TextView) classes.getChildAt(i)).getText().toString())) {
                Ui.tap(classes.getChildAt(i));
                // the list takes the tap once the row has shown it pressed
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                return;
            }
        }
        throw new AssertionError("no class " + name);
    }

    /** At 720x1280 px: the class filter below the action bar is touched and picks a class. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void facultyBrowsesAMonthAndOpensADay() {
        SignIn.as(SignIn.User.FACULTY);
        CalendarActivity activity = open();
        assertTrue(activity.findViewById(R.id.fabCalenderNewEvent).getVisibility() != View.GONE);

        // Moving the calendar to January 2030 loads that month; the titles must match in this
        // exact order.
        activity.calendarView.setCurrentDate(CalendarDay.from(2030, 1, 1));
        Ui.waitFor(() -> "Bring colour pencils, Read chapter 5, Annual Day".equals(titles()));
        // The filter holds three entries, "All" among them, and both classes are picked below.
        assertEquals(3, activity.classSpinner.getCount());
        pickClass(activity, "Class 1 A");
        assertEquals("Class 1 A", ((TextView) activity.classSpinner.getSelectedView()).getText().toString());
        // the note for Class 1 B drops out, the two items of Class 1 A stay
        Ui.waitFor(() -> activity.eventList.getAdapter().getItemCount() == 2);
        pickClass(activity, "All");
        Ui.waitFor(() -> activity.eventList.getAdapter().getItemCount() == 3);

        // Calling the listener directly stands in for tapping a day; it starts the day page with
        // the date formatted as "15 January - 2030".
        new CalendarDateSelectListener(activity).onDateSelected(activity.calendarView, CalendarDay.from(2030, 1, 15), true);
        Intent day = shadowOf(activity).getNextStartedActivity();
        assertEquals("15 January - 2030", day.getStringExtra("date"));
        DatePage page = Robolectric.buildActivity(DatePage.class, day).setup().get();
        android.widget.ListView hours = page.findViewById(R.id.lvDatePage);
        // The row at index 10 of the hour list must hold the Annual Day block as its first child.
        View ten = hours.getAdapter().getView(10, null, hours);
        android.widget.LinearLayout blocks = ten.findViewById(R.id.llElementDatePageEvent);
        assertEquals("Annual Day", ((android.widget.TextView) ((android.view.ViewGroup) blocks.getChildAt(0)).getChildAt(0)).getText().toString());

        activity.findViewById(R.id.fabCalenderNewEvent).performClick();
        Intent create = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddEvent.class.getName(), create.getComponent().getClassName());
        // The create action tells AddEvent it was opened from the calendar through the
        // checkCalender extra.
        assertTrue(create.getBooleanExtra("checkCalender", false));
    }

    /** At 720x1280 px: the admin opens the add menu by touch and touches "Create event" where it is drawn. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void adminCreatesAnEventFromTheAddMenu() {
        SignIn.as(SignIn.User.ADMIN);
        CalendarActivity activity = open();
        // The admin's add menu is a floating menu; tapping its icon opens it, and its buttons
        // appear over time.
        Ui.tap(activity.actionMenu.getMenuIconView());
        // the menu's buttons show one after another
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(activity.actionMenu.isOpened());
        Ui.tap(activity.findViewById(R.id.fabCalenderNewEvent));
        Intent create = shadowOf(activity).getNextStartedActivity();
        // A missing Intent is compared as null, so the assertion fails with a message rather than
        // a NullPointerException.
        assertEquals(AddEvent.class.getName(), create == null ? null : create.getComponent().getClassName());
    }

    @Test
    public void aStudentSeesNoCreateActions() {
        SignIn.as(SignIn.User.STUDENT);
        CalendarActivity activity = open();
        assertEquals(View.GONE, activity.findViewById(R.id.fabCalenderNewEvent).getVisibility());
        // A student loses the create button but keeps the attendance analysis button.
        assertTrue(activity.findViewById(R.id.fabCalenderAttendanceAnalysis).getVisibility() != View.GONE);
        activity.calendarView.setCurrentDate(CalendarDay.from(2030, 1, 1));
        // A student sees two of January 2030's items; the note listed first for faculty is absent.
        Ui.waitFor(() -> "Read chapter 5, Annual Day".equals(titles()));
    }

    /** Opening the calendar sends what was kept offline on a queue of its own, whose threads end once it is sent. */
    @Test
    public void theSyncQueueStopsAfterTheSync() {
        SignIn.as(SignIn.User.FACULTY);
        // Creating the app's shared queue before counting puts its dispatcher threads in the
        // baseline, so only the threads of the queue the calendar opens for its sync must end.
        com.fensaro.webserviceConstant.MyApplication.getInstance().getRequestQueue();
        long before = volleyThreads();
        open();
        // Passes once the count returns to the baseline, meaning the sync queue was stopped after
        // sending.
        Ui.waitFor(() -> volleyThreads() == before);
    }

    static long volleyThreads() {
        // Counts live threads that are Volley network dispatchers, one group per started queue.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof com.android.volley.NetworkDispatcher).count();
    }

    @Test
    public void anActionTheServerDoesNotAllowLogsTheUserOut() {
        SignIn.as(SignIn.User.FACULTY);
        CalendarActivity activity = open();
        // With showTarget stored as 0, tapping the target button must finish the screen, empty the
        // stored user and start no other screen.
        PrefsHelper.put("showTarget", 0);
        activity.findViewById(R.id.fabCalenderTarget).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("", PrefsHelper.get("user112", ""));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
