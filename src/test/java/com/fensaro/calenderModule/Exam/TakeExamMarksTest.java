/*
 * Drives the exam-marks activity in Robolectric the way a user would. open builds it with the
 * dashboard's extra, and pick taps a named row in the list dialog a field opens. fillNewExam fills
 * the class, subject, name, date, total and the first student's marks, and send presses submit and
 * then the options dialog's submit. The tests cover a faculty's new exam reaching the exam list,
 * an admin's correction of a listed exam surviving a second pick, refusal of marks above the total
 * and of texts without SMS balance, and row layout at phone size. Each step that opens a dialog or
 * delivers a click idles the main looper before the next lookup.
 */
package com.fensaro.calenderModule.Exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.storage.prefs.PrefsHelper;

/** Enter and send exam marks (a new exam, or the marks of one picked from the exam list). */
@RunWith(RobolectricTestRunner.class)
public class TakeExamMarksTest {

    /** The dashboard's "send exam marks" card. */
    static TakeExamMarks open() {
        // setup() runs the activity through create, start and resume, so its fields and views
        // exist when it is returned.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TakeExamMarks.class).putExtra("fromParentDashboard", true);
        return Robolectric.buildActivity(TakeExamMarks.class, intent).setup().get();
    }

    /** Taps the row showing label in the picker the field opens. */
    static void pick(TakeExamMarks screen, View field, String label) {
        // The click opens an AlertDialog, and idling lets it show so that getLatestDialog finds it
        // rather than an earlier dialog.
        field.performClick();
        ShadowLooper.idleMainLooper();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.lvDialogClass);
        // A ListView that has never been laid out has no children, so populateItems makes it
        // create one child per adapter row before they are searched.
        shadowOf(list).populateItems();
        // Rows are compared by exact text, and the first match is clicked; idling afterwards lets
        // the picker's click handling finish before the caller reads the fields.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (label.equals(((TextView) list.getChildAt(i).findViewById(R.id.tvElementFacultyName)).getText().toString())) {
                list.getChildAt(i).performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Reached only when no row reads label, so a missing choice fails at once instead of
        // leaving the field empty.
        throw new AssertionError(label + " is not offered");
    }

    static View row(RecyclerView list, int position) {
        // The list is measured 1080 px wide and at most 4000 px tall, then laid out, so its layout
        // manager binds rows; findViewByPosition returns null for a position that was not laid
        // out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static Button button(View root, String text) {
        // Depth-first search: the first Button whose text equals text, checking the root before
        // its children in order, or null if none matches.
        if (root instanceof Button && text.equals(((Button) root).getText().toString())) return (Button) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button found = button(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Class 1 A, Mathematics, "Unit Quiz" now, out of 50, and Rohan's marks; answers Rohan's row. */
    static View fillNewExam(TakeExamMarks screen, String marks) {
        pick(screen, screen.classEdit, "Class 1 A");
        pick(screen, screen.subjectEdit, "Mathematics");
        screen.examNameEdit.setText("Unit Quiz");
        // The date field opens a DialogFragment tagged "all"; pressing its OK button, found by the
        // localized text, accepts the date the picker opens on.
        screen.dateEdit.performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment picker = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("all");
        button(picker.getView(), screen.getString(R.string.ok)).performClick();
        ShadowLooper.idleMainLooper();
        screen.totalMarksEdit.setText("50");
        // Position 0 is the first student row; the first test checks that it belongs to Rohan
        // Mehta.
        View rohan = row(screen.recyclerView, 0);
        ((EditText) rohan.findViewById(R.id.etExamElementMarks)).setText(marks);
        return rohan;
    }

    /** Sends: the SMS options dialog, its submit button. */
    static void send(TakeExamMarks screen) {
        // Submit only opens the SMS options dialog; its own submit button does the sending, with
        // the options as they stand unless a test ticks one first.
        screen.findViewById(R.id.btTakeExamSubmit).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        options.findViewById(R.id.btElementSubmit).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The exam list (ExamList) as the marks screen's menu opens it: the rows it shows. */
    static ExamList examList(TakeExamMarks screen) {
        // The menu item starts ExamList for a result; its intent is taken from the shadow and used
        // to build ExamList as the real launch would, and the wait ends once the list has an
        // adapter.
        shadowOf(screen).clickMenuItem(R.id.action_exam_list);
        Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
        ExamList list = Robolectric.buildActivity(ExamList.class, intent).setup().get();
        Ui.waitFor(() -> list.examListView.getAdapter() != null);
        return list;
    }

    @Test
    public void teacherSendsTheMarksOfAClassForASubject() {
        // A faculty sign-in fills the department and faculty fields before anything is picked.
        SignIn.as(SignIn.User.FACULTY);
        TakeExamMarks screen = open();
        assertEquals("Primary", screen.departmentEdit.getText().toString());
        assertEquals("Vikram Nair", screen.facultyEdit.getText().toString());

        View rohan = fillNewExam(screen, "42");
        assertEquals("Rohan Mehta", ((TextView) rohan.findViewById(R.id.tvExamElementName)).getText().toString());
        send(screen);

        // The activity finishes right after sending, and the saved toast is polled for because it
        // may arrive later.
        assertTrue(screen.isFinishing());
        Ui.waitFor(() -> "Exam marks saved".equals(ShadowToast.getTextOfLatestToast()));
        // the exam list now holds it
        ExamList list = examList(open());
        assertEquals(1, list.examListView.getAdapter().getCount());
        shadowOf(list.examListView).populateItems();
        View exam = list.examListView.getChildAt(0);
        assertEquals("Unit Quiz", ((TextView) exam.findViewById(R.id.tvElementExamName)).getText().toString());
        // The trailing space means the class name must be followed by further text, so a name such
        // as "Class 1 AB" would not match.
        assertTrue(((TextView) exam.findViewById(R.id.tvElementClassName)).getText().toString().startsWith("Class 1 A "));
    }

    @Test
    public void adminCorrectsTheMarksOfAnExamPickedFromTheList() {
        SignIn.as(SignIn.User.ADMIN);
        TakeExamMarks screen = open();
        ExamList list = examList(screen);
        shadowOf(list.examListView).populateItems();
        // The loop keeps the last row reading "Class Test". If no row matches, the index stays -1,
        // getChildAt(-1) returns null and the next line fails the test.
        int classTest = -1;
        for (int i = 0; i < list.examListView.getChildCount(); i++) {
            if ("Class Test".equals(((TextView) list.examListView.getChildAt(i).findViewById(R.id.tvElementExamName)).getText().toString())) classTest = i;
        }
        list.examListView.getChildAt(classTest).findViewById(R.id.btElementExamListEdit).performClick();
        assertTrue(list.isFinishing());
        // Feeding ExamList's result intent back as RESULT_OK, with the intent it was started with,
        // runs the marks screen's onActivityResult as a real return would.
        shadowOf(screen).receiveResult(list.getIntent(), Activity.RESULT_OK, shadowOf(list).getResultIntent());
        // The student adapter is set only once the picked exam's students have loaded, so the
        // fields are read after that.
        Ui.waitFor(() -> screen.studentAdapter != null);

        assertEquals("Class Test", screen.examNameEdit.getText().toString());
        assertEquals("50", screen.totalMarksEdit.getText().toString());
        EditText marks = row(screen.recyclerView, 0).findViewById(R.id.etExamElementMarks);
        assertEquals("40", marks.getText().toString());
        // The stored 40 becomes 45, still within the total of 50, so the submit passes the total
        // check.
        marks.setText("45");
        send(screen);
        Ui.waitFor(() -> "Exam marks updated".equals(ShadowToast.getTextOfLatestToast()));

        // picked again, the exam shows the corrected marks
        TakeExamMarks again = open();
        ExamList second = examList(again);
        shadowOf(second.examListView).populateItems();
        second.examListView.getChildAt(classTest).findViewById(R.id.btElementExamListEdit).performClick();
        shadowOf(again).receiveResult(second.getIntent(), Activity.RESULT_OK, shadowOf(second).getResultIntent());
        Ui.waitFor(() -> again.studentAdapter != null);
        assertEquals("45", ((EditText) row(again.recyclerView, 0).findViewById(R.id.etExamElementMarks)).getText().toString());
    }

    @Test
    public void marksAboveTheTotalAreRefused() {
        SignIn.as(SignIn.User.FACULTY);
        TakeExamMarks screen = open();
        // 55 is above the total of 50 that fillNewExam sets, so submit shows the warning toast
        // without opening the options dialog.
        fillNewExam(screen, "55");
        screen.findViewById(R.id.btTakeExamSubmit).performClick();

        assertEquals(screen.getString(R.string.marks_more_than_total), ShadowToast.getTextOfLatestToast());
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void textsNeedSmsBalance() {
        SignIn.as(SignIn.User.FACULTY);
        // The balance is zeroed before the screen opens, so the screen sees no balance however it
        // reads it.
        PrefsHelper.put("remainingBalance", 0);
        TakeExamMarks screen = open();
        fillNewExam(screen, "42");
        screen.findViewById(R.id.btTakeExamSubmit).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        // Ticking the send-to-parent box makes the send need SMS, which a balance of zero refuses,
        // leaving the screen open.
        options.findViewById(R.id.cbElementSendParent).performClick();
        options.findViewById(R.id.btElementSubmit).performClick();

        assertEquals(screen.getString(R.string.insufficient_balance), ShadowToast.getTextOfLatestToast());
        assertTrue(!screen.isFinishing());
    }

    /** At 720x1280 px: each student's marks field is drawn below that student's name and above the next student's. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void eachMarksFieldSitsWithItsStudent() {
        // The qualifiers give 360x640 dp at xhdpi (2 px per dp), which is 720x1280 px.
        SignIn.as(SignIn.User.FACULTY);
        TakeExamMarks screen = open();
        pick(screen, screen.classEdit, "Class 1 A");
        // Only the class is picked; the test waits for rows, then idles so their layout is
        // complete before positions are read.
        Ui.waitFor(() -> screen.recyclerView.getChildCount() > 0);
        ShadowLooper.idleMainLooper();
        // getLocationOnScreen fills [x, y]; only y is compared.
        int[] name = new int[2];
        int[] field = new int[2];
        for (int i = 0; i < screen.recyclerView.getChildCount(); i++) {
            View row = screen.recyclerView.getChildAt(i);
            row.findViewById(R.id.tvExamElementName).getLocationOnScreen(name);
            row.findViewById(R.id.etExamElementMarks).getLocationOnScreen(field);
            // The field's top must be at or below the name's bottom. For example, a name at y=100
            // that is 40 px high needs the field at y ≥ 140.
            assertTrue("field of row " + i + " below its name", field[1] >= name[1] + row.findViewById(R.id.tvExamElementName).getHeight());
            if (i + 1 < screen.recyclerView.getChildCount()) {
                // name is reused for the next row's name, so the field's bottom is compared with
                // the next name's top.
                screen.recyclerView.getChildAt(i + 1).findViewById(R.id.tvExamElementName).getLocationOnScreen(name);
                assertTrue("field of row " + i + " above the next name", field[1] + row.findViewById(R.id.etExamElementMarks).getHeight() <= name[1]);
            }
        }
    }
}
