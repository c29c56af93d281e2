/*
 * Drives the student and parent result screens under Robolectric and reaches them as a user would.
 * A view in the exam list is tapped, the Intent that tap starts is taken, and the started activity
 * is built from it. openMidTerm is the shared entry for the two single-exam tests: it signs in
 * first, opens the list, taps the Mid Term card's action and returns the built result screen. The
 * third test goes through the list's "my result" card to the subject-wise summary and its bottom
 * sheet.
 */
package com.fensaro.examSchedulerRevised.activity;

import static com.fensaro.examSchedulerRevised.activity.ExamScheduleListActivityTest.row;
import static com.fensaro.examSchedulerRevised.activity.ExamScheduleListActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** My results as a student or parent: one exam's result, and the results by subject. */
@RunWith(RobolectricTestRunner.class)
public class ExamResultStudentActivityTest {

    /** Signs in, taps "see result" on the Mid Term card and opens the screen it starts. */
    static ExamResultStudentActivity openMidTerm(SignIn.User user) {
        // Sign-in has to come before the list is opened, since the exams listed and the screen
        // their action starts depend on the signed-in user.
        SignIn.as(user);
        ExamScheduleListActivity list = ExamScheduleListActivityTest.open();
        // Row 2 is Mid Term in the student's list, and its txtTypes label (not the card itself)
        // starts the result screen.
        row(list.rvExamList, 2).findViewById(R.id.txtTypes).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        // Checking the started class first makes a wrong target fail here, rather than as missing
        // text later on.
        assertEquals(ExamResultStudentActivity.class.getName(), intent.getComponent().getClassName());
        ExamResultStudentActivity result = Robolectric.buildActivity(ExamResultStudentActivity.class, intent).setup().get();
        LinearLayout subjects = result.findViewById(R.id.linearSubjectContainer);
        // The subject rows arrive after the screen is built, so the helper's condition is that the
        // container holds at least one row before callers read it.
        Ui.waitFor(() -> subjects.getChildCount() > 0);
        return result;
    }

    @Test
    public void studentSeesTheirRankMarksAndEachSubject() {
        ExamResultStudentActivity result = openMidTerm(SignIn.User.STUDENT);
        View screen = result.container_student_result;

        assertEquals("Mid Term", result.getSupportActionBar().getTitle().toString());
        assertEquals("Rank : 1", text(screen, R.id.txtRankNumber));
        // 142 of 200 marks gives 142 × 100 / 200 = 71, the percentage checked on the next line.
        assertEquals("142/200", text(screen, R.id.txtMarks));
        assertEquals("71%", text(screen, R.id.txtPercentage));
        assertEquals(result.getString(R.string.pass), text(screen, R.id.txtResult));
        LinearLayout subjects = result.findViewById(R.id.linearSubjectContainer);
        // Two subject rows. English at index 1 holds 64 of the 142 total, which leaves 78 for the
        // other subject.
        assertEquals(2, subjects.getChildCount());
        assertEquals("English", text(subjects.getChildAt(1), R.id.txtStudentNameR));
        assertEquals("64/100", text(subjects.getChildAt(1), R.id.txtMarks));
    }

    @Test
    public void parentSeesTheChildsResult() {
        ExamResultStudentActivity result = openMidTerm(SignIn.User.PARENT);

        // A parent's screen names the child whose result it shows, with the same 142/200 the
        // student sees.
        assertEquals("Rohan Mehta", text(result.container_student_result, R.id.txtStudentName));
        assertEquals("142/200", text(result.container_student_result, R.id.txtMarks));
    }

    @Test
    public void studentSeesResultsBySubjectFromMyResultCard() {
        SignIn.as(SignIn.User.STUDENT);
        ExamScheduleListActivity list = ExamScheduleListActivityTest.open();
        // The my-result card, not an exam row, starts the subject-wise summary, so no exam is
        // chosen first.
        list.linearMyResultContainer.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        ExamResultSubjectWiseSummeryActivity summary = Robolectric.buildActivity(ExamResultSubjectWiseSummeryActivity.class, intent).setup().get();
        Ui.waitFor(() -> summary.recyclerviewExamSummery.getAdapter().getItemCount() > 0);

        // Row 0 is a class group, and each group holds its own nested RecyclerView of subjects, so
        // a subject row is reached through the group.
        View classroom = row(summary.recyclerviewExamSummery, 0);
        assertEquals("Class : Class 1 A", text(classroom, R.id.txtClassName));
        RecyclerView subjects = classroom.findViewById(R.id.recyclerviewExamSummeryClassData);
        View maths = row(subjects, 0);
        assertEquals("Mathematics", text(maths, R.id.txtSubjectName));
        assertEquals("78", text(maths, R.id.txtObtainedMarks));
        assertEquals("78%", text(maths, R.id.txtPercentage));

        // a subject opens its exams in the sheet
        maths.findViewById(R.id.linearLayoutExamResultList).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("Mathematics", summary.mSubjectName.getText().toString());
        Ui.assertDrawnInside(summary.viewBottomSheet, summary.mSubjectName);
        Ui.assertDrawnInside(summary.viewBottomSheet, summary.recyclerviewExamSummeryDetail.getChildAt(0));
    }
}
