/*
 * Drives the attendance analysis screens under Robolectric for two signed-in roles. Staff reach a
 * student through StudentSelectActivity, whose card click starts AttendanceAnalysisActivity with a
 * studentId, and that screen's full detail link starts AttendanceAnalysisDetailActivity. A parent
 * starts the analysis screen directly. Each test seeds today's attendance through
 * AttendanceScreens before signing in, and waits for the loaded student name before reading rows.
 */
package com.fensaro.calenderModule.attendance;

import static com.fensaro.calenderModule.AttendanceScreens.click;
import static com.fensaro.calenderModule.AttendanceScreens.row;
import static com.fensaro.calenderModule.AttendanceScreens.start;
import static com.fensaro.calenderModule.AttendanceScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.calenderModule.AttendanceScreens;
import com.fensaro.calenderModule.StudentSelectActivity;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A student's attendance of the month, per class and subject, and one row's days. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceAnalysisActivityTest {

    /** Every answer the screen awaits arrives and shows before the test ends, none in a later test. */
    @After
    public void answered() {
        com.fensaro.calenderModule.AttendanceScreens.settled();
    }

    /** Staff pick the student first (the dashboard's "attendance analysis" for roles 1 and 2). */
    @Test
    public void adminPicksAStudentAndOpensADetail() {
        // Attendance is seeded before sign-in and before any screen is built, so the first load
        // already finds it.
        AttendanceScreens.taken(AttendanceScreens.today(), 2);
        SignIn.as(SignIn.User.ADMIN);
        StudentSelectActivity select = start(StudentSelectActivity.class);
        View student = row(select.findViewById(R.id.rvSelectStudent), 0);
        assertEquals("Rohan Mehta", ((TextView) student.findViewById(R.id.tvStudentName)).getText().toString());
        click(student.findViewById(R.id.studentCard));

        Intent intent = started(select, AttendanceAnalysisActivity.class);
        // Row 0 is Rohan Mehta, so the started intent must carry his id, 103; the default 0 would
        // show that the extra was missing.
        assertEquals(103, intent.getIntExtra("studentId", 0));
        // The recorded intent is fed back in by hand, because Robolectric only records started
        // activities and does not launch them.
        AttendanceAnalysisActivity analysis = start(AttendanceAnalysisActivity.class, intent);
        // The name fills in only after the asynchronous answer arrives, so waitFor polls instead
        // of asserting at once.
        Ui.waitFor(() -> "Rohan Mehta".equals(analysis.studentName.getText().toString()));
        assertEquals(View.VISIBLE, analysis.overallPercentage.getVisibility());
        View line = row(analysis.findViewById(R.id.rvAttendanceAnalysis), 0);
        assertEquals("Class 1 A", ((TextView) line.findViewById(R.id.tvAttendanceAnalysisClassName)).getText().toString());
        assertEquals("1", ((TextView) line.findViewById(R.id.tvAttendanceAnalysisAbsent)).getText().toString());
        click(line.findViewById(R.id.tvAttendanceAnalysisFullDetail));

        // The detail screen is built from the intent the analysis screen fired, so it shows the
        // same class and absent count as the clicked row.
        AttendanceAnalysisDetailActivity detail = start(AttendanceAnalysisDetailActivity.class, started(analysis, AttendanceAnalysisDetailActivity.class));
        assertEquals("1", detail.tvAttendanceAnalysisAbsent.getText().toString());
        assertEquals("Class 1 A", detail.tvAttendanceAnalysisClassName.getText().toString());

    }

    /** A parent opens it straight from the dashboard and sees the child's attendance. */
    @Test
    public void parentSeesTheChildsAttendance() {
        AttendanceScreens.taken(AttendanceScreens.today(), 1);
        SignIn.as(SignIn.User.PARENT);
        // Unlike the staff path, no studentId is passed here.
        AttendanceAnalysisActivity analysis = start(AttendanceAnalysisActivity.class);
        Ui.waitFor(() -> "Rohan Mehta".equals(analysis.studentName.getText().toString()));
        RecyclerView list = analysis.findViewById(R.id.rvAttendanceAnalysis);
        assertEquals(View.VISIBLE, list.getVisibility());
        // The present count is checked only as a lower bound, not as an exact value.
        assertTrue(Integer.parseInt(((TextView) row(list, 0).findViewById(R.id.tvAttendanceAnalysisPresent)).getText().toString()) >= 1);
    }
}
