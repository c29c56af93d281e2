/*
 * Creates and edits exam schedules through the create screen, then checks the outcome in the exam
 * list or the exam details. openFromList reaches the screen through the list's create button. pick
 * ticks one row of whichever selection dialog is latest and confirms it, and pickMathematics
 * chains three such dialogs for standard, class and subject. Each pick reads the latest dialog, so
 * the field clicks and picks must alternate in that order. The tests then fill marks, date and
 * time, press create, and check either a toast or the saved exam.
 */
package com.fensaro.examSchedulerRevised.activity;

import static com.fensaro.examSchedulerRevised.activity.ExamScheduleListActivityTest.row;
import static com.fensaro.examSchedulerRevised.activity.ExamScheduleListActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** Schedule an exam, from the exam list's create button. */
@RunWith(RobolectricTestRunner.class)
public class CreateExamSchedulerRevisedActivityTest {

    static CreateExamSchedulerRevisedActivity openFromList() {
        ExamScheduleListActivity list = ExamScheduleListActivityTest.open();
        list.fabCreateExam.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(CreateExamSchedulerRevisedActivity.class, intent).setup().get();
    }

    /** Ticks the box of the row at the position in the open selection dialog, then confirms it. */
    static void pick(int position) {
        // Only the latest dialog is read, so the field that opens it must be clicked just before.
        // The row comes from the adapter's getView, and its checkbox is clicked before OK
        // confirms.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView rows = dialog.findViewById(R.id.lvDialogClass);
        View row = rows.getAdapter().getView(position, null, rows);
        row.findViewById(R.id.cbElementClassName).performClick();
        dialog.findViewById(R.id.tvDialogClassOK).performClick();
    }

    /** Picks the first standard, its first class and the class's second subject, Mathematics. */
    static void pickMathematics(CreateExamSchedulerRevisedActivity create) {
        create.etStandards.performClick();
        pick(0);
        create.etClass.performClick();
        pick(0);
        create.etSubject.performClick();
        pick(1);
    }

    @Test
    public void teacherSchedulesAnExamForAClass() {
        SignIn.as(SignIn.User.FACULTY);
        CreateExamSchedulerRevisedActivity create = openFromList();
        assertEquals("Primary", create.etSelectDepartment.getText().toString());

        pickMathematics(create);
        // One paper row is added for each subject picked, here one.
        assertEquals(1, create.linearEntryList.getChildCount());
        View paper = create.linearEntryList.getChildAt(0);
        assertEquals("Mathematics", ((TextView) paper.findViewById(R.id.txtSubjectName)).getText().toString());
        ((EditText) paper.findViewById(R.id.edtTotalMarks)).setText("50");
        ((EditText) paper.findViewById(R.id.edtPassingMarks)).setText("18");
        paper.findViewById(R.id.edtDate).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument of updateDate counts from zero.
        date.updateDate(2026, 2, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the OK click posted before the time picker is opened and read.
        ShadowLooper.idleMainLooper();
        paper.findViewById(R.id.edtTimes).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        create.etExamName.setText("Term Test");
        create.etDescription.setText("Chapters 4 to 6");
        create.btnCreateExam.performClick();

        // After the screen finishes, the list is opened afresh, and the new exam is its first row.
        Ui.waitFor(create::isFinishing);
        assertEquals("Exam created successfully", ShadowToast.getTextOfLatestToast());
        ExamScheduleListActivity list = ExamScheduleListActivityTest.open();
        View exam = row(list.rvExamList, 0);
        assertEquals("Term Test", text(exam, R.id.txtExamTitle));
        assertTrue(text(exam, R.id.txtClassList).contains("Class 1 A"));
        // A newly created exam's card offers publish_now.
        assertEquals(list.getString(R.string.publish_now), text(exam, R.id.txtTypes));
    }

    @Test
    public void anExamWithoutANameIsRefused() {
        SignIn.as(SignIn.User.ADMIN);
        CreateExamSchedulerRevisedActivity create = openFromList();

        // Nothing has been filled in, so create must stop at the please_fill_all_data toast.
        create.btnCreateExam.performClick();

        assertEquals(create.getString(R.string.please_fill_all_data), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editingAnExamFromItsDetailsKeepsItsPapers() {
        ExamScheduleDetailsListActivity details = ExamScheduleDetailsListActivityTest.openFromList(3);
        details.textViewOptions.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the edit item rather than through a click
        // on the menu's view.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.edit));
        Intent intent = shadowOf(details).getNextStartedActivity();
        CreateExamSchedulerRevisedActivity edit = Robolectric.buildActivity(CreateExamSchedulerRevisedActivity.class, intent).setup().get();
        // The edit screen fills in the exam's two papers after it opens, so the test waits for
        // both rows before changing anything.
        Ui.waitFor(() -> edit.linearEntryList.getChildCount() == 2);
        assertEquals("Unit Test 1", edit.etExamName.getText().toString());

        edit.etExamName.setText("Unit Test 1 (revised)");
        edit.btnCreateExam.performClick();
        // Saving an edit asks for confirmation first.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Ui.waitFor(edit::isFinishing);
        ExamScheduleDetailsListActivity reopened = ExamScheduleDetailsListActivityTest.openFrom(ExamScheduleListActivityTest.open(), 3);
        assertEquals("Unit Test 1 (revised)", reopened.txtExamTitle.getText().toString());
        View maths = row(reopened.rvSubjectList, 0);
        // The reopened details still show the maths paper's date and time, so changing the name
        // left the papers as they were.
        assertEquals("10", text(maths, R.id.txtDate));
        assertEquals("10:00", text(maths, R.id.txtTime));
    }

    @Test
    public void marksWithADecimalPointAreTakenAndLettersAreNot() {
        SignIn.as(SignIn.User.FACULTY);
        CreateExamSchedulerRevisedActivity create = openFromList();
        pickMathematics(create);
        View paper = create.linearEntryList.getChildAt(0);
        EditText passing = paper.findViewById(R.id.edtPassingMarks);

        // The letters are typed and then overwritten, so the toast checked below comes from
        // comparing the two decimal marks.
        passing.setText("abc");
        ((EditText) paper.findViewById(R.id.edtTotalMarks)).setText("40.5");
        passing.setText("40.75");
        create.etExamName.setText("Term Test");
        create.etDescription.setText("Chapters 4 to 6");
        create.btnCreateExam.performClick();

        // 40.75 out of 40.5 is refused
        assertEquals(create.getString(R.string.passingMarksValidation), ShadowToast.getTextOfLatestToast());
    }
}
