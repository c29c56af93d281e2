package com.fensaro.calenderModule;

import static com.fensaro.calenderModule.AttendanceScreens.click;
import static com.fensaro.calenderModule.AttendanceScreens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A student's month of attendance on a calendar, with the share of each status per class. */
@RunWith(RobolectricTestRunner.class)
public class AttendenceViewTest {

    /** Every answer the screen awaits arrives and shows before the test ends, none in a later test. */
    @After
    public void answered() {
        AttendanceScreens.settled();
    }

    @Test
    public void adminSeesAStudentsMonth() {
        // Mathematics, the first subject of Class 1, which the view shows first
        AttendanceScreens.taken(AttendanceScreens.today(), "1", 2);

        SignIn.as(SignIn.User.ADMIN);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttendenceView.class)
                .putExtra("AdminView", true).putExtra("studentId", "103").putExtra("studentName", "Rohan Mehta");
        AttendenceView view = start(AttendenceView.class, intent);
        assertEquals("Rohan Mehta", ((TextView) view.findViewById(R.id.textview_custom)).getText().toString());

        Ui.waitFor(() -> view.graphAdapter != null && view.graphAdapter.getCount() == 1 && view.initContexts() != null);
        android.view.View chart = view.graphAdapter.getView(0, null, view.attendanceGraph);
        assertEquals("Mathematics", ((com.github.mikephil.charting.charts.PieChart) chart.findViewById(R.id.pcElementViewAttendance)).getCenterText().toString());

        assertTrue(view.calendarLabel.getText().toString().contains("(Class 1 A)"));

        // today, absent, is marked red once another day is tapped (the selection covers it)
        AttendanceScreens.settled();
        java.time.LocalDate today = java.time.LocalDate.now();
        click(day(view, today.getDayOfMonth() > 1 ? today.minusDays(1) : today.plusDays(1)));
        assertEquals(R.drawable.round_bg_red_x, shadowOf(day(view, today).getBackground()).getCreatedFromResId());
    }

    /** An end date before the month's start is refused with the screen's own message. */
    @Test
    public void endBeforeTheStartIsRefused() {
        SignIn.as(SignIn.User.STUDENT);
        AttendenceView view = start(AttendenceView.class);
        AttendanceScreens.settled();
        click(view.endDateField);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) AttendanceScreens.dialog();
        java.time.LocalDate before = java.time.LocalDate.now().withDayOfMonth(1).minusDays(1);
        picker.updateDate(before.getYear(), before.getMonthValue() - 1, before.getDayOfMonth());
        click(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertEquals(view.getString(R.string.please_select_valid_date), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    private static android.view.View day(AttendenceView view, java.time.LocalDate date) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        view.calendarView.findViewsWithText(found, date.toString(), android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }
}
