package com.fensaro.calenderModule;

import static com.fensaro.calenderModule.AttendanceScreens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** Job 26: a student's month of attendance on a calendar, with the share of each status per class. */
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
    }
}
