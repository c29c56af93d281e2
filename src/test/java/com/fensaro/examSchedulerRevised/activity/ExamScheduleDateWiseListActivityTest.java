package com.fensaro.examSchedulerRevised.activity;

import static com.fensaro.examSchedulerRevised.activity.CreateExamSchedulerRevisedActivityTest.pick;
import static com.fensaro.examSchedulerRevised.activity.ExamScheduleListActivityTest.row;
import static com.fensaro.examSchedulerRevised.activity.ExamScheduleListActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The exams by date (a month's papers under the calendar, every paper by month), from the list's "exam schedules" card. */
@RunWith(RobolectricTestRunner.class)
public class ExamScheduleDateWiseListActivityTest {

    @Test
    public void papersAreListedByMonthAndUnderTheMonthShown() {
        SignIn.as(SignIn.User.ADMIN);
        ExamScheduleListActivity list = ExamScheduleListActivityTest.open();
        list.linearExamSchedulesContainer.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        ExamScheduleDateWiseListActivity calendar = Robolectric.buildActivity(ExamScheduleDateWiseListActivity.class, intent).setup().get();
        // the screen asks for the month shown and for every exam: the user waits for both answers (a late month's answer
        // would hide the month's papers asked for later)
        Ui.settle();
        assertTrue(calendar.allExamsAdapter.getItemCount() > 0);
        // the sheet shows its "view all exams" bar; a tap on it opens the list
        Ui.assertDrawnInside(calendar.allExamsBoottomSheet, calendar.txtViewAllExams);
        calendar.txtViewAllExams.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Ui.assertDrawnInside(calendar.allExamsBoottomSheet, calendar.rvAllExamList.getChildAt(0));

        // November (Mid Term's two papers), January, February and March (Unit Test 1's two papers): 4 headers, 6 papers
        assertEquals(10, calendar.allExamsAdapter.getItemCount());
        assertEquals("Nov", text(row(calendar.rvAllExamList, 0), R.id.subheaderText));
        View firstPaper = row(calendar.rvAllExamList, 1);
        assertEquals("Mid Term", text(firstPaper, R.id.txtExamName));
        assertEquals("10", text(firstPaper, R.id.txtExamDate));

        calendar.calendarView.setCurrentDate(CalendarDay.from(2026, 3, 1));
        Ui.waitFor(() -> calendar.rvExamSchedule.getAdapter().getItemCount() == 2);
        View paper = row(calendar.rvExamSchedule, 1);
        assertEquals("Unit Test 1", text(paper, R.id.txtExamName));
        assertEquals("English", text(paper, R.id.txtSubjectName));
        assertEquals("10:00 AM", text(paper, R.id.txtExamTime));
        // and the classes that sit the paper, drawn in it
        RecyclerView classes = paper.findViewById(R.id.rvClassNameList);
        assertEquals("Class 1 A", classes.getChildCount() == 0 ? "no class drawn" : text(classes.getChildAt(0), R.id.txtClassName));

        // a paper opens its exam's details
        paper.performClick();
        Intent details = shadowOf(calendar).getNextStartedActivity();
        ExamScheduleDetailsListActivity exam = Robolectric.buildActivity(ExamScheduleDetailsListActivity.class, details).setup().get();
        Ui.waitFor(() -> exam.examDetailsData != null);
        assertEquals("Unit Test 1", exam.txtExamTitle.getText().toString());
    }

    @Test
    public void aPassingMarkStartedWithAPointIsTaken() {
        SignIn.as(SignIn.User.ADMIN);
        ExamScheduleListActivity list = ExamScheduleListActivityTest.open();
        list.linearExamSchedulesContainer.performClick();
        ExamScheduleDateWiseListActivity calendar = Robolectric.buildActivity(ExamScheduleDateWiseListActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        Ui.settle();
        calendar.fab.performClick();
        calendar.etExamSelectDepartment.performClick();
        ListView departments = ShadowDialog.getLatestDialog().findViewById(R.id.lvDialogClass);
        departments.getAdapter().getView(0, null, departments).performClick();
        for (View field : new View[]{calendar.etExamSelectStandard, calendar.etExamSelectClass, calendar.etExamSelectSubject}) {
            ShadowLooper.idleMainLooper();
            field.performClick();
            pick(field == calendar.etExamSelectSubject ? 1 : 0);
        }
        EditText passing = calendar.linearEntryList.getChildAt(0).findViewById(R.id.edtPassingMarks);

        // typing ".5" holds the point alone first
        passing.setText(".");
        passing.setText(".5");

        assertEquals(0.5, calendar.subjects.get(0).getPassingMarks(), 0);
    }
}
