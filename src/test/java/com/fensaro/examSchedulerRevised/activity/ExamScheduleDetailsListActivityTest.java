/*
 * Opens one exam's details screen from its card in the exam list and checks three things: a
 * declared exam's classes and subjects, the declare-result flow handing over to the admin result
 * screen, and deleting an exam so a reloaded list no longer has it. openFromList always signs in
 * as the admin before opening a fresh list. openFrom takes a list that is already open, so callers
 * such as the fill-marks tests can sign in as another user first.
 */
package com.fensaro.examSchedulerRevised.activity;

import static com.fensaro.examSchedulerRevised.activity.ExamScheduleListActivityTest.row;
import static com.fensaro.examSchedulerRevised.activity.ExamScheduleListActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** Manage one exam (its details, declare the result, delete it), opened from its card in the list. */
@RunWith(RobolectricTestRunner.class)
public class ExamScheduleDetailsListActivityTest {

    /** Taps the card of the exam at the position in the admin's list and opens the details with the Intent it starts. */
    static ExamScheduleDetailsListActivity openFromList(int position) {
        SignIn.as(SignIn.User.ADMIN);
        return openFrom(ExamScheduleListActivityTest.open(), position);
    }

    static ExamScheduleDetailsListActivity openFrom(ExamScheduleListActivity list, int position) {
        // Clicking the whole card starts the details screen, while the card's txtTypes label
        // starts the exam's action instead.
        row(list.rvExamList, position).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        ExamScheduleDetailsListActivity details = Robolectric.buildActivity(ExamScheduleDetailsListActivity.class, intent).setup().get();
        // Each test reads both the exam's data and the subject rows, so the condition requires the
        // data and the subject adapter to be set.
        Ui.waitFor(() -> details.examDetailsData != null && details.rvSubjectList.getAdapter() != null);
        return details;
    }

    @Test
    public void declaredExamShowsItsClassesAndFilledSubjects() {
        // Position 2 in the admin's list is Mid Term, which has its result declared, so its action
        // reads "see result".
        ExamScheduleDetailsListActivity details = openFromList(2);

        assertEquals("Mid Term", details.txtExamTitle.getText().toString());
        assertEquals(details.getString(R.string.see_result), details.txtTypes.getText().toString());
        // The class list pairs a standard with its class: "Class 1 - Class 1 A".
        assertEquals("Class 1 - Class 1 A", details.txtClassList.getText().toString());
        assertEquals(2, details.rvSubjectList.getAdapter().getItemCount());
        View english = row(details.rvSubjectList, 1);
        assertEquals("English", text(english, R.id.txtSubjectName));
        assertEquals(details.getString(R.string.filled), text(english, R.id.txtFillMarks));
        // The subject's date field shows only the day of the month, here 12.
        assertEquals("12", text(english, R.id.txtDate));
    }

    @Test
    public void declaringTheResultOpensTheResultScreen() {
        // Position 0 is Class Test, whose action in the admin's list is "declare result".
        ExamScheduleDetailsListActivity details = openFromList(0);

        details.txtTypes.performClick();
        Dialog smsOptions = ShadowDialog.getLatestDialog();
        // The SMS options dialog comes before the declare, and pressing OK with no box ticked goes
        // on without any SMS chosen.
        smsOptions.findViewById(R.id.btnSmsOptionsOk).performClick();

        // The result screen starts only after the server answers. peekNextStartedActivity leaves
        // the Intent queued, so getNextStartedActivity below can still take it.
        Ui.waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent result = shadowOf(details).getNextStartedActivity();
        assertEquals(ExamResultAdminActivity.class.getName(), result.getComponent().getClassName());
        // The exam id travels as a String extra, and "4" is the id of Class Test, the exam that
        // was declared.
        assertEquals("4", result.getStringExtra("examId"));
    }

    @Test
    public void deletingAnExamRemovesItFromTheList() {
        // Position 3 is Unit Test 1, the last exam in the admin's list.
        ExamScheduleDetailsListActivity details = openFromList(3);

        details.textViewOptions.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the delete item, because the shadowed popup
        // has no drawn item to tap.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete_exam));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Ui.waitFor(details::isFinishing);
        // A newly opened list loads again, so the delete shows as four exams becoming three, with
        // none of them titled Unit Test 1.
        ExamScheduleListActivity list = ExamScheduleListActivityTest.open();
        assertEquals(3, list.rvExamList.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            assertFalse("Unit Test 1".equals(text(row(list.rvExamList, i), R.id.txtExamTitle)));
        }
    }
}
