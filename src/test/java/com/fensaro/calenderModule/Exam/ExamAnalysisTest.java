/*
 * A Robolectric test drives ExamAnalysis as an admin. It submits a date range, reads the exam rows
 * of the list that appears, then opens the started ExamWise screen from its intent and checks the
 * per-exam totals and student rows. The settle helper runs after the test.
 */
package com.fensaro.calenderModule.Exam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Analyse results as staff: the exams of a department in a date range, then every student's result of one. */
@RunWith(RobolectricTestRunner.class)
public class ExamAnalysisTest {

    @After
    public void answersArrive() {
        Ui.settle();
    }

    /** The dashboard's "result analysis" card for an admin or teacher. */
    static ExamAnalysis open() {
        // No extras: the screen starts with its own default range.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamAnalysis.class);
        return Robolectric.buildActivity(ExamAnalysis.class, intent).setup().get();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void adminOpensTheResultOfAnExamOfTheRange() {
        SignIn.as(SignIn.User.ADMIN);
        ExamAnalysis screen = open();
        // it asks at once for this month, which holds no exam
        Ui.waitFor(() -> screen.getString(R.string.no_data_available).equals(ShadowToast.getTextOfLatestToast()));
        // Months are zero-based for the picker, so 10 is November and 0 in the next line is
        // January.
        StudentExamAnalysisTest.pickDate(screen.fromDateField, 2025, 10, 1);
        StudentExamAnalysisTest.pickDate(screen.toDateField, 2026, 0, 31);
        screen.findViewById(R.id.btExamAnalysisSubmit).performClick();
        Ui.waitFor(() -> screen.studentListView.getVisibility() == View.VISIBLE);

        ListView exams = screen.studentListView;
        // `populateItems` lays out the list's rows so `getChildAt` returns them.
        shadowOf(exams).populateItems();
        // Two exams fall in the range.
        assertEquals(2, exams.getAdapter().getCount());
        View midTerm = exams.getChildAt(0);
        assertEquals("Mid Term", text(midTerm, R.id.tvElementExamAnalysisExamName));
        assertEquals("Class 1 A", text(midTerm, R.id.tvElementExamAnalysisClassName));
        // The student count is the number, a space, then the exam_student string.
        assertEquals("1 " + screen.getString(R.string.exam_student), text(midTerm, R.id.tvElementExamAnalysisTotalStudent));

        midTerm.findViewById(R.id.llElementExamAnalysisMain).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ExamWise.class.getName(), next.getComponent().getClassName());
        // ExamWise is built from the intent the row click started, so it gets the same extras.
        ExamWise result = Robolectric.buildActivity(ExamWise.class, next).setup().get();
        Ui.waitFor(() -> result.lvExamList.getAdapter() != null);
        assertEquals("Mid Term", result.tvTitle.getText().toString());
        // With one student, the average equals that student's 142 out of a total of 200.
        assertEquals("200", result.tvTotalMarks.getText().toString());
        assertEquals("142", result.tvAvg.getText().toString());
        ListView students = result.lvExamList;
        shadowOf(students).populateItems();
        assertEquals("Rohan Mehta", text(students.getChildAt(0), R.id.tvNameAdmin));
    }
}
