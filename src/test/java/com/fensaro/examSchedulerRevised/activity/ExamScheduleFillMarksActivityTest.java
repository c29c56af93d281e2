/*
 * Reaches the fill-marks screen through a subject's fill-marks button on the exam details, then
 * checks how entered marks are handled. A valid mark is saved and moves the exam on, a mark above
 * the total or one that is not a number is refused, and a mark typed as key events is kept by the
 * server. open() uses the admin's Weekly Quiz at list position 1, while open(details) works on any
 * details screen and takes its first subject. list and marksField reach into the first class tab's
 * fragment view for the student rows.
 */
package com.fensaro.examSchedulerRevised.activity;

import static com.fensaro.examSchedulerRevised.activity.ExamScheduleListActivityTest.row;
import static com.fensaro.examSchedulerRevised.activity.ExamScheduleListActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import com.fensaro.examSchedulerRevised.fragment.ExamSchedulerFillMarksFragment;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Fill the marks of one subject, from the subject's "fill marks" button on the exam details. */
@RunWith(RobolectricTestRunner.class)
public class ExamScheduleFillMarksActivityTest {

    /** The fill-marks screen of the Weekly Quiz's only subject, with its class tab shown. */
    static ExamScheduleFillMarksActivity open() {
        // Row 1 of the admin's list is Weekly Quiz. After its marks are saved, the same row turns
        // to "declare result".
        return open(ExamScheduleDetailsListActivityTest.openFromList(1));
    }

    /** The fill-marks screen of the exam's first subject, with its class tab shown. */
    static ExamScheduleFillMarksActivity open(ExamScheduleDetailsListActivity details) {
        row(details.rvSubjectList, 0).findViewById(R.id.txtFillMarks).performClick();
        Intent intent = shadowOf(details).getNextStartedActivity();
        ExamScheduleFillMarksActivity marks = Robolectric.buildActivity(ExamScheduleFillMarksActivity.class, intent).setup().get();
        // The order of the checks matters: pagerAdapter must exist before getCount, and list
        // returns null until the tab's fragment has a view, so null is tested before its adapter
        // is read.
        Ui.waitFor(() -> marks.pagerAdapter != null && marks.pagerAdapter.getCount() > 0
                && list(marks) != null && list(marks).getAdapter().getItemCount() > 0);
        return marks;
    }

    static RecyclerView list(ExamScheduleFillMarksActivity marks) {
        // Item 0 is the first class tab. The cast holds as long as the pager holds
        // ExamSchedulerFillMarksFragment pages.
        ExamSchedulerFillMarksFragment tab = (ExamSchedulerFillMarksFragment) marks.pagerAdapter.getItem(0);
        // A null here means the fragment has not made its view yet, not that the tab is empty.
        return tab.getView() == null ? null : tab.getView().findViewById(R.id.recyclerView);
    }

    static EditText marksField(ExamScheduleFillMarksActivity marks) {
        return row(list(marks), 0).findViewById(R.id.etExamElementMarks);
    }

    @Test
    public void teacherFillsAStudentsMarksAndTheExamMovesOnToItsResult() {
        ExamScheduleFillMarksActivity marks = open();
        assertEquals("Weekly Quiz", marks.txtExamTitle.getText().toString());
        // The subject's total is 20, and it bounds the marks accepted in the tests below.
        assertEquals("20", marks.txtTotalMarks.getText().toString());
        assertEquals("Class 1 A", marks.tabs.getTabAt(0).getText().toString());
        assertEquals("Rohan Mehta", text(row(list(marks), 0), R.id.tvExamElementName));

        // 17 is within the total of 20, so the submit saves and the screen finishes.
        marksField(marks).setText("17");
        marks.findViewById(R.id.btnSubmit).performClick();

        Ui.waitFor(marks::isFinishing);
        assertEquals("Marks saved successfully", ShadowToast.getTextOfLatestToast());
        ExamScheduleListActivity list = ExamScheduleListActivityTest.open();
        // A new list shows Weekly Quiz, still at row 1, moved from "fill marks" to "declare
        // result".
        assertEquals(list.getString(R.string.declare_result), text(row(list.rvExamList, 1), R.id.txtTypes));
    }

    @Test
    public void marksAboveTheTotalAreRefused() {
        ExamScheduleFillMarksActivity marks = open();

        // 25 is above the total of 20, so the save is refused with a message that names the
        // student.
        marksField(marks).setText("25");
        marks.findViewById(R.id.btnSubmit).performClick();
        // lets the debounced button take clicks again
        ShadowLooper.idleMainLooper();

        assertEquals("Entered marks should not be greater than total marks of Rohan Mehta", ShadowToast.getTextOfLatestToast());
        // A refused save leaves the screen open so the mark can be corrected.
        assertFalse(marks.isFinishing());
    }

    @Test
    public void aMarkThatIsNoNumberIsRefused() {
        ExamScheduleFillMarksActivity marks = open();

        // "AB" does not read as a number, so it gets its own refusal message, distinct from the
        // above-total one.
        marksField(marks).setText("AB");
        marks.findViewById(R.id.btnSubmit).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("Entered marks are not valid for Rohan Mehta", ShadowToast.getTextOfLatestToast());
        assertFalse(marks.isFinishing());
    }

    /**
     * At 720x1280 px: a teacher touches the first student's marks field where it is drawn, types a mark on the keyboard
     * and taps Submit; the fill-marks screen opened again shows the mark the server kept.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void teachersTypedMarkIsKept() {
        // The faculty user signs in and opens the list here, because openFromList would sign in as
        // the admin.
        SignIn.as(SignIn.User.FACULTY);
        ExamScheduleFillMarksActivity marks = open(ExamScheduleDetailsListActivityTest.openFrom(ExamScheduleListActivityTest.open(), 1));
        Ui.waitFor(() -> list(marks).getChildCount() > 0);

        // Tapping the field where it is drawn gives it the focus, which type() depends on, since
        // key events go to the focused view.
        Ui.tap(list(marks).getChildAt(0).findViewById(R.id.etExamElementMarks));
        type(marks, "17");
        Ui.tap(marks.findViewById(R.id.btnSubmit));

        Ui.waitFor(marks::isFinishing);
        // A second screen is built from a new list and details, so the mark read back comes from
        // the server rather than from the first screen's field.
        ExamScheduleFillMarksActivity again = open(ExamScheduleDetailsListActivityTest.openFrom(ExamScheduleListActivityTest.open(), 1));
        assertEquals("17", marksField(again).getText().toString());
    }

    /** Types digits as a keyboard does: into the view that has the focus. */
    private static void type(Activity activity, String digits) {
        for (char digit : digits.toCharArray()) {
            // KEYCODE_0 to KEYCODE_9 are consecutive, so the character's offset from '0' picks the
            // key: '7' gives KEYCODE_0 + 7, which is KEYCODE_7. The characters given must be
            // digits.
            int code = KeyEvent.KEYCODE_0 + digit - '0';
            // Each digit is sent as a down and then an up event, the pair a real key press
            // produces.
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        }
    }
}
