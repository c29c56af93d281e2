/*
 * Runs the attendance history in Robolectric along the dashboard's path. fromDashboard builds the
 * dashboard, taps its "Attendance history" card and returns the AttendanceActivity intent it
 * starts. Tests start that activity, take the HistoryAttendance intent it launches for a result,
 * and feed the history's result back through receiveResult. Attendances are seeded with
 * AttendanceScreens.taken before sign-in. AttendanceScreens.settled runs between steps and after
 * each test so pending answers land where expected.
 */
package com.fensaro.calenderModule;

import static com.fensaro.calenderModule.AttendanceScreens.click;
import static com.fensaro.calenderModule.AttendanceScreens.row;
import static com.fensaro.calenderModule.AttendanceScreens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.fensaro.calenderModule.ParentDashboardNew.DashboardActivityTest;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The dashboard's "attendance history" lists past attendances; one is edited or deleted. */
@RunWith(RobolectricTestRunner.class)
public class HistoryAttendanceTest {

    /** Every answer the screen awaits arrives and shows before the test ends, none in a later test. */
    @After
    public void answered() {
        AttendanceScreens.settled();
    }

    /** The Intent the dashboard's "Attendance history" card starts: today (year, month and day, unpadded). */
    private static Intent fromDashboard() {
        // IsOfflineDataCalled 1 is the same extra DashboardActivityTest.openDashboard uses to
        // build the dashboard after login.
        Intent home = new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class).putExtra("IsOfflineDataCalled", 1);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, home).setup().get();
        // A one-element array lets the lambda store the found view, because a local captured by a
        // lambda must be effectively final.
        View[] card = {null};
        Ui.waitFor(() -> {
            // the Analysis section is the grid's last: laid out tall enough to hold it
            RecyclerView grid = dashboard.findViewById(R.id.rvDashboard);
            // Each poll lays the grid out at 1080x8000 px so the last section, Analysis, is bound
            // and its title can be found.
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 8000);
            return (card[0] = DashboardActivityTest.findText(grid, "Attendance history")) != null;
        });
        while (!(card[0].getParent() instanceof com.balysv.materialripple.MaterialRippleLayout)) card[0] = (View) card[0].getParent();
        assertTrue(card[0].isShown());
        card[0].performClick();
        // waitForStart returns the intent of the AttendanceActivity the card starts, or waits
        // until one is started.
        Intent intent = Ui.waitForStart(dashboard, AttendanceActivity.class);
        LocalDate today = LocalDate.now();
        // The expected date has no padding: a single-digit month or day has no leading zero.
        assertEquals(today.getYear() + "-" + today.getMonthValue() + "-" + today.getDayOfMonth(), intent.getStringExtra("date"));
        assertTrue(intent.getBooleanExtra("fromDashboard", false));
        return intent;
    }

    /**
     * The test waits for at least one row, then builds row 0 through getView with no view to
     * reuse. Each call returns a fresh view holding the adapter's current data, so later checks
     * call it again rather than keep one.
     */
    private static View historyRow(HistoryAttendance history) {
        ListView list = history.findViewById(R.id.lvAdminView);
        Ui.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list.getAdapter().getView(0, null, list);
    }

    /** An attendance of two subjects is edited with both subjects and the statuses taken. */
    @Test
    public void teacherEditsAnAttendanceFromTheHistory() {
        AttendanceScreens.taken(AttendanceScreens.today(), "1,2", 2);
        SignIn.as(SignIn.User.FACULTY);
        AttendanceActivity attendance = start(AttendanceActivity.class, fromDashboard());
        // Started from the dashboard, AttendanceActivity launches the history for a result, and
        // that pending intent is taken here.
        ShadowActivity.IntentForResult opened = shadowOf(attendance).getNextStartedActivityForResult();
        HistoryAttendance history = start(HistoryAttendance.class, opened.intent);
        View row = historyRow(history);
        assertEquals("Class 1 A", ((TextView) row.findViewById(R.id.tvElementAdminViewClass)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.tvElementDiscussionListItemLike1)).getText().toString());
        click(row.findViewById(R.id.btElementAdminViewTake));
        assertTrue(history.isFinishing());

        // Returning the history's result intent loads the picked attendance into the form, shown
        // by its subjects joined with ", ".
        shadowOf(attendance).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(history).getResultIntent());
        assertEquals("Mathematics, English", attendance.classText.getText().toString());
        RecyclerView list = attendance.findViewById(R.id.rvAttendance);
        TextView status = row(list, 0).findViewById(R.id.tvElementAttendanceListSelect);
        AttendanceScreens.settled();
        // The status is polled for "A" after settling; one click on the row then turns it to "L",
        // which the update saves.
        Ui.waitFor(() -> "A".equals(((TextView) row(list, 0).findViewById(R.id.tvElementAttendanceListSelect)).getText().toString()));
        click(row(list, 0));
        assertEquals("L", ((TextView) row(list, 0).findViewById(R.id.tvElementAttendanceListSelect)).getText().toString());
        click(attendance.findViewById(R.id.btAttendanceSubmit));
        click(AttendanceScreens.dialog().findViewById(R.id.btElementSubmit));
        Ui.waitForToast("Attendance updated successfully");

        // Reopened with the same intent, the history loads again, so its row reflects the update.
        HistoryAttendance again = start(HistoryAttendance.class, opened.intent);
        Ui.waitFor(() -> "1".equals(((TextView) historyRow(again).findViewById(R.id.tvElementDiscussionListItemLike2)).getText().toString()));
        assertEquals("0", ((TextView) historyRow(again).findViewById(R.id.tvElementDiscussionListItemLike1)).getText().toString());
        assertTrue(((TextView) historyRow(again).findViewById(R.id.tvElementSubject)).getText().toString().endsWith("Mathematics, English"));
    }

    /** After an attendance picked from the dashboard's history, the menu's history left with Back returns to it. */
    @Test
    public void backFromTheMenusHistoryKeepsTheAttendance() {
        // This overload of taken is used without the subject list.
        AttendanceScreens.taken(AttendanceScreens.today(), 2);
        SignIn.as(SignIn.User.FACULTY);
        AttendanceActivity attendance = start(AttendanceActivity.class, fromDashboard());
        ShadowActivity.IntentForResult opened = shadowOf(attendance).getNextStartedActivityForResult();
        HistoryAttendance history = start(HistoryAttendance.class, opened.intent);
        click(historyRow(history).findViewById(R.id.btElementAdminViewTake));
        shadowOf(attendance).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(history).getResultIntent());
        // Laying out row 0 makes the form bind the loaded attendance before the menu is used.
        row(attendance.findViewById(R.id.rvAttendance), 0);
        AttendanceScreens.settled();

        // The menu starts a second history for a result. Its Back result code and intent, whatever
        // they are, are passed to the form unchanged, and the form must stay open.
        shadowOf(attendance).clickMenuItem(R.id.action_attendance_history);
        ShadowActivity.IntentForResult menu = shadowOf(attendance).getNextStartedActivityForResult();
        HistoryAttendance again = start(HistoryAttendance.class, menu.intent);
        AttendanceScreens.settled();
        again.onBackPressed();
        shadowOf(attendance).receiveResult(menu.intent, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        assertFalse(attendance.isFinishing());
    }

    @Test
    public void teacherDeletesAnAttendance() {
        // Other attendances may already be listed, so the count before deleting is read at run
        // time rather than assumed to be one.
        AttendanceScreens.taken(AttendanceScreens.today(), 1);
        SignIn.as(SignIn.User.FACULTY);
        AttendanceActivity attendance = start(AttendanceActivity.class, fromDashboard());
        HistoryAttendance history = start(HistoryAttendance.class, shadowOf(attendance).getNextStartedActivityForResult().intent);
        ListView list = history.findViewById(R.id.lvAdminView);
        AttendanceScreens.settled();
        // The row's more icon opens a popup whose delete item raises a confirming alert;
        // android.R.id.button1 is that alert's positive button.
        click(historyRow(history).findViewById(R.id.imgMore));
        int before = list.getAdapter().getCount();
        click(AttendanceScreens.popupView(history, R.id.tvElementDiscussionListDelete));
        click(AttendanceScreens.alert(history.getString(R.string.historyAttenfanceDeleteDialog)).findViewById(android.R.id.button1));

        // the list reloads without it; the last one gone, the list hides and says so
        if (before == 1) {
            Ui.waitFor(() -> "No attendance found for these dates".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(list.isShown());
        } else {
            Ui.waitFor(() -> list.getAdapter().getCount() == before - 1);
        }

    }

    /** A notification of attendance ("at") opens the history of the week up to today. */
    @Test
    public void notificationOpensTheWeeksHistory() {
        AttendanceScreens.taken(AttendanceScreens.today(), 3);
        SignIn.as(SignIn.User.ADMIN);
        // Started with no intent extras, the history shows the week up to today, including today's
        // attendance.
        HistoryAttendance history = start(HistoryAttendance.class);
        assertEquals("Class 1 A", ((TextView) historyRow(history).findViewById(R.id.tvElementAdminViewClass)).getText().toString());
        assertTrue(history.findViewById(R.id.tvTotalAttendanceCount).isShown());
    }

    /**
     * At 720x1280 px, 12 attendances of a day three weeks ago (a page is 10): the date fields, each opened by one touch,
     * pick that day; the list dragged by touch loads its next page until its last row is drawn, and that row's button,
     * tapped where drawn, takes it back to the attendance form.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void draggingLoadsTheNextPageAndTheLastRowOpens() {
        // Twelve attendances are seeded on one day, three weeks back, and every key is kept to
        // check the returned row.
        LocalDate day = LocalDate.now().minusDays(21);
        List<String> keys = new ArrayList<>();
        for (int n = 0; n < 12; n++) keys.add(AttendanceScreens.taken(day.toString(), 1));
        SignIn.as(SignIn.User.FACULTY);
        AttendanceActivity attendance = start(AttendanceActivity.class, fromDashboard());
        HistoryAttendance history = start(HistoryAttendance.class, shadowOf(attendance).getNextStartedActivityForResult().intent);
        AttendanceScreens.settled();
        // From and to are both set to that day, so only the seeded day is listed.
        pick(history.findViewById(R.id.etHistoryFromDate), day);
        pick(history.findViewById(R.id.etHistoryToDate), day);
        ListView list = history.findViewById(R.id.lvAdminView);
        // The first page holds 10 rows; the other 2 arrive only after dragging.
        Ui.waitFor(() -> list.getAdapter().getCount() == 10);
        // Up to 60 drags of 600 px upward each, settling after every drag so a page request can
        // answer, stopping once the last row's button is drawn whole.
        for (int drag = 0; drag < 60 && lastDrawn(list, 12) == null; drag++) {
            Ui.drag(list, -600);
            AttendanceScreens.settled();
        }
        assertTrue("the second page loaded", list.getAdapter().getCount() == 12);
        View last = lastDrawn(list, 12);
        assertTrue("the last row is drawn", last != null);
        Ui.tap(last);
        // Tapping the button finishes the history with a result carrying the picked attendance's
        // key and its date.
        assertTrue(history.isFinishing());
        Intent chosen = shadowOf(history).getResultIntent();
        assertTrue(keys.contains(chosen.getStringExtra("timestamp_key")));
        assertEquals(day.toString(), chosen.getStringExtra("date"));
    }

    /** Touches the date field once where drawn and picks the day in the date picker it opens. */
    private static void pick(View field, LocalDate day) {
        Ui.tap(field);
        // The tap opens the picker, and the test waits until it is a showing DatePickerDialog
        // before setting it.
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing());
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month value 3 is passed as 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        Ui.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        AttendanceScreens.settled();
    }

    /** The last row's button, once the list holds every attendance and draws it whole, or null. */
    private static View lastDrawn(ListView list, int total) {
        // The result stays null until the adapter holds all total rows and the last one is
        // visible; with total 12 that is position 11.
        if (list.getAdapter().getCount() < total || list.getLastVisiblePosition() != total - 1) return null;
        // The list's last child is the last visible row, which the check above makes the final
        // attendance.
        View button = list.getChildAt(list.getChildCount() - 1).findViewById(R.id.btElementAdminViewTake);
        return Ui.drawnWhole(button) ? button : null;
    }
}
