/*
 * Robolectric tests drive StudentExamAnalysis for a student and for a parent. They pick dates
 * through the date picker dialogs, submit, and read the RecyclerView of papers, the totals and the
 * subject-average list. `pickDate` and `row` do the dialog and layout work the assertions need.
 * `reportForNovember` builds the common November report. The parent test narrows the report by
 * class and subject through the shared selection dialog.
 */
package com.fensaro.calenderModule.Exam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.examSchedulerRevised.activity.ExamResultStudentActivity;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.storage.prefs.PrefsHelper;

/** My (or my child's) progress report: the declared papers in a date range, totals and subject averages. */
@RunWith(RobolectricTestRunner.class)
public class StudentExamAnalysisTest {

    /** The dashboard's "result analysis" card for a student or parent. */
    static StudentExamAnalysis open() {
        // The fromParentDashboard extra opens the screen as the student and parent cards do.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentExamAnalysis.class).putExtra("fromParentDashboard", true);
        return Robolectric.buildActivity(StudentExamAnalysis.class, intent).setup().get();
    }

    /** Picks a day in the date picker the field opens. */
    static void pickDate(EditText field, int year, int month, int day) {
        field.performClick();
        // Idling runs the posted work that shows the picker, so it is the latest dialog.
        ShadowLooper.idleMainLooper();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, as in DatePicker.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling again lets the field take the picked date before the next step.
        ShadowLooper.idleMainLooper();
    }

    static View row(RecyclerView list, int position) {
        // A RecyclerView under Robolectric has no rows until measured and laid out. A width of
        // exactly 1080 and a height of up to 4000 give room for the rows checked here.
        // `findViewByPosition` returns null for a position not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** November 2025 holds the declared Mid Term: Mathematics 78/100 and English 64/100. */
    static StudentExamAnalysis reportForNovember() {
        StudentExamAnalysis screen = open();
        pickDate(screen.findViewById(R.id.etExamAnalysisFromDate), 2025, 10, 1);
        pickDate(screen.findViewById(R.id.etExamAnalysisToDate), 2025, 10, 30);
        screen.findViewById(R.id.btExamAnalysisSubmit).performClick();
        // The totals view being shown marks that the report's answer has been applied.
        Ui.waitFor(() -> screen.examList.getAdapter() != null && screen.totalAvgView.isShown());
        return screen;
    }

    @Test
    public void studentSeesEachPaperAndTheTotals() {
        SignIn.as(SignIn.User.STUDENT);
        StudentExamAnalysis screen = reportForNovember();

        // One exam with two papers gives two rows.
        assertEquals(2, screen.examList.getAdapter().getItemCount());
        View maths = row(screen.examList, 0);
        assertEquals("Mid Term", text(maths, R.id.tvExamName));
        // A row's date reads day, short month, a comma and year, then " | " and the subject.
        assertEquals("10 Nov,2025 | Mathematics", text(maths, R.id.tvExamDate));
        assertEquals("78/100", text(maths, R.id.tvMarks));
        assertEquals("64/100", text(row(screen.examList, 1), R.id.tvMarks));
        assertEquals("2", screen.totalTakenView.getText().toString());
        // 78 and 64 out of 100 each give 142/200 = 71.0%, which is also the mean of 78% and 64%,
        // so either way of averaging passes.
        assertEquals("71.0%", screen.totalAvgView.getText().toString());

        // A paper opens the student's result of that exam
        maths.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ExamResultStudentActivity.class.getName(), next.getComponent().getClassName());
        // The paper's exam id goes to ExamResultStudentActivity as examId.
        assertEquals("2", next.getStringExtra("examId"));
    }

    @Test
    public void parentSeesTheChildsReportWithSubjectAverages() {
        SignIn.as(SignIn.User.PARENT);
        // the child the dashboard selects (StandardDashboardFragment)
        PrefsHelper.putString("userId1", "3");
        StudentExamAnalysis screen = open();
        // all classes of the department, so their subjects are averaged
        screen.findViewById(R.id.etResultAnalysisClass).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog classes = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = classes.findViewById(R.id.lvDialogClass);
        shadowOf(list).populateItems();
        // The first row of the class dialog is ticked, which here stands for all the classes.
        list.getChildAt(0).findViewById(R.id.cbElementClassName).performClick();
        classes.findViewById(R.id.tvDialogClassOK).performClick();
        ShadowLooper.idleMainLooper();
        pickDate(screen.findViewById(R.id.etExamAnalysisFromDate), 2025, 10, 1);
        pickDate(screen.findViewById(R.id.etExamAnalysisToDate), 2025, 10, 30);
        screen.findViewById(R.id.btExamAnalysisSubmit).performClick();
        Ui.waitFor(() -> screen.studentListView.getAdapter() != null);

        assertEquals(2, screen.examList.getAdapter().getItemCount());
        ListView averages = screen.studentListView;
        shadowOf(averages).populateItems();
        // Two subjects, Mathematics first, each averaged over the chosen classes.
        assertEquals(2, averages.getAdapter().getCount());
        assertEquals("Mathematics", text(averages.getChildAt(0), R.id.tvSubjectAverageName));
        // Mathematics is 78/100, so 78.0%.
        assertEquals("78.0%", text(averages.getChildAt(0), R.id.tvSubjectAverageValue));

        // with English alone chosen, only its average shows
        screen.findViewById(R.id.etResultAnalysisSubject).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog subjects = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView subjectList = subjects.findViewById(R.id.lvDialogClass);
        shadowOf(subjectList).populateItems();
        // Row 0 is skipped, and every other row labelled Mathematics has its box clicked, toggling
        // that subject so English alone remains chosen.
        for (int i = 1; i < subjectList.getChildCount(); i++) {
            if (text(subjectList.getChildAt(i), R.id.tvElementFacultyName).equals("Mathematics")) subjectList.getChildAt(i).findViewById(R.id.cbElementClassName).performClick();
        }
        subjects.findViewById(R.id.tvDialogClassOK).performClick();
        screen.findViewById(R.id.btExamAnalysisSubmit).performClick();
        Ui.settle();
        shadowOf(screen.studentListView).populateItems();
        // With English alone, the average list holds one row.
        assertEquals(1, screen.studentListView.getAdapter().getCount());
        assertEquals("English", text(screen.studentListView.getChildAt(0), R.id.tvSubjectAverageName));
    }

    @Test
    public void aNewFromDateAsksForTheToDateAgain() {
        SignIn.as(SignIn.User.STUDENT);
        StudentExamAnalysis screen = open();
        pickDate(screen.findViewById(R.id.etExamAnalysisFromDate), 2025, 10, 1);
        // picking a from date clears the to date, which submit asks for
        screen.findViewById(R.id.btExamAnalysisSubmit).performClick();
        assertEquals(screen.getString(R.string.please_select_to_date), ShadowToast.getTextOfLatestToast());
    }
}
