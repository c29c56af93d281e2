/*
 * Robolectric tests of a student's leave-history screen. Each test signs in as the student, starts
 * the screen through LeaveScreens.start and finds a row by the date text it shows. The first test
 * reads a row's status and the three count fields. The second opens a pending leave's options
 * popup, goes to ApplyLeaveActivity through its edit entry, changes the reason and confirms. It
 * then follows the list screen the form opens and reads the new reason there. PENDING_DATES and
 * text() are package-private so StudentMyLeaveParentTest can import them statically.
 */
package com.fensaro.leaveManagmentModule.activity;

import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.click;
import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.dialog;
import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.next;
import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.popupView;
import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.rowWith;
import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.start;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My leaves, with their counts; editing a pending one. */
@RunWith(RobolectricTestRunner.class)
public class StudentMyLeaveActivityTest {
    /**
     * The date range exactly as a row's txtDateValue shows it; rowWith matches on this text, so
     * any change in the screen's date format breaks both test files.
     */
    static final String PENDING_DATES = "14 Jan 2030 - 15 Jan 2030";

    @Test
    public void studentSeesOwnLeavesWithCounts() {
        SignIn.as(SignIn.User.STUDENT);
        StudentMyLeaveActivity activity = start(StudentMyLeaveActivity.class);
        // A one-day leave is shown with the same date on both sides of the dash.
        View row = rowWith(activity.findViewById(R.id.rvLeaveHistoryList), R.id.txtDateValue, "07 Jan 2030 - 07 Jan 2030");
        assertEquals(activity.getString(R.string.approved), ((TextView) row.findViewById(R.id.txtLeaveStatus)).getText().toString());
        // Counts are compared as the strings the screen shows, not as numbers.
        assertEquals("2", text(activity, R.id.txtLeaveTotalValue));
        assertEquals("1", text(activity, R.id.txtLeavePendingValue));
        assertEquals("1", text(activity, R.id.txtLeaveAppearedValue));
    }

    @Test
    public void studentEditsPendingLeave() {
        SignIn.as(SignIn.User.STUDENT);
        StudentMyLeaveActivity activity = start(StudentMyLeaveActivity.class);
        // The row's options button opens a popup, and popupView finds the edit entry inside that
        // popup.
        click(rowWith(activity.findViewById(R.id.rvLeaveHistoryList), R.id.txtDateValue, PENDING_DATES).findViewById(R.id.textViewOptions));
        click(popupView(activity, R.id.tvElementDiscussionListEdit));
        ApplyLeaveActivity form = next(activity, ApplyLeaveActivity.class);
        // Fields are read only once the apply button is shown, so the check sees the form after it
        // is filled in.
        Ui.waitFor(() -> form.findViewById(R.id.btnApply).isShown());
        // The form holds the same first day as the list's "14 Jan 2030", but written as
        // yyyy-MM-dd.
        assertEquals("2030-01-14", ((EditText) form.findViewById(R.id.etLeaveApplyFromDate)).getText().toString());
        ((EditText) form.findViewById(R.id.etLeaveReason)).setText("Cousin's wedding in Nagpur");
        click(form.findViewById(R.id.btnApply));
        // Apply asks for confirmation first; only the dialog's positive button sends the change.
        click(((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE));

        Ui.waitFor(form::isFinishing);
        // The edit ends on a new list screen started from the form, so the row is looked up there
        // and not in the first activity.
        StudentMyLeaveActivity updated = next(form, StudentMyLeaveActivity.class);
        View row = rowWith(updated.findViewById(R.id.rvLeaveHistoryList), R.id.txtDateValue, PENDING_DATES);
        assertEquals("Cousin's wedding in Nagpur", ((TextView) row.findViewById(R.id.txtReasonValue)).getText().toString());
    }

    /**
     * A cast of whatever view has this id; a view that is not a TextView throws
     * ClassCastException, and a missing id leaves null.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
