/*
 * Covers the student leave form. The leave list is opened from the dashboard's card, and a
 * three-day leave is applied through date pickers and a confirmation dialog. The test then checks
 * the new row and the updated total. A second test starts the form directly and shows a missing
 * to-date as a field error with no toast.
 */
package com.fensaro.leaveManagmentModule.activity;

import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.click;
import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.dialog;
import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.next;
import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.pickDate;
import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.rowWith;
import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fensaro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.fensaro.calenderModule.ParentDashboardNew.DashboardActivityTest;
import com.google.android.material.textfield.TextInputLayout;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Apply for leave (and edit it) from the leave list's add button; a student opens the list from the dashboard's "My leave" card. */
@RunWith(RobolectricTestRunner.class)
public class ApplyLeaveActivityTest {

    @Test
    public void studentAppliesForLeaveAndSeesItInTheList() {
        DashboardActivity dashboard = DashboardActivityTest.openDashboard(SignIn.User.STUDENT);
        click(DashboardActivityTest.card(dashboard, dashboard.getString(R.string.my_leave)));
        StudentMyLeaveActivity list = start(StudentMyLeaveActivity.class, Ui.waitForStart(dashboard, StudentMyLeaveActivity.class));
        // Looks up the seeded leave's row by its date text before adding a new one.
        rowWith(list.findViewById(R.id.rvLeaveHistoryList), R.id.txtDateValue, "07 Jan 2030 - 07 Jan 2030");
        click(list.findViewById(R.id.fabLeaveAdd));
        ApplyLeaveActivity form = next(list, ApplyLeaveActivity.class);
        Ui.waitFor(() -> form.findViewById(R.id.btnApply).isShown());

        click(form.findViewById(R.id.etLeaveApplyFromDate));
        // pickDate(2030, 3, 10) shows up as 10 Mar 2030 in the list, so the month is passed
        // 1-based.
        pickDate(2030, 3, 10);
        click(form.findViewById(R.id.etLeaveApplyToDate));
        pickDate(2030, 3, 12);
        ((EditText) form.findViewById(R.id.etLeaveReason)).setText("Fever");
        click(form.findViewById(R.id.btnApply));
        // Applying asks for confirmation; the positive button sends the request.
        click(((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE));

        Ui.waitFor(form::isFinishing);
        assertEquals("Leave applied successfully", ShadowToast.getTextOfLatestToast());
        // The form starts a fresh list when it finishes, and that list must show the new leave.
        StudentMyLeaveActivity updated = next(form, StudentMyLeaveActivity.class);
        View row = rowWith(updated.findViewById(R.id.rvLeaveHistoryList), R.id.txtDateValue, "10 Mar 2030 - 12 Mar 2030");
        assertEquals("Fever", ((TextView) row.findViewById(R.id.txtReasonValue)).getText().toString());
        assertEquals("3", ((TextView) updated.findViewById(R.id.txtLeaveTotalValue)).getText().toString());
    }

    @Test
    public void emptyFormShowsWhatIsMissing() {
        SignIn.as(SignIn.User.STUDENT);
        // Started directly without the list, since only the form's checks are under test.
        ApplyLeaveActivity form = start(ApplyLeaveActivity.class);
        Ui.waitFor(() -> form.findViewById(R.id.btnApply).isShown());
        click(form.findViewById(R.id.etLeaveApplyFromDate));
        pickDate(2030, 3, 10);
        click(form.findViewById(R.id.btnApply));

        // The from date was picked, so its field has no error; the to date is the one missing.
        assertNull(((TextInputLayout) form.findViewById(R.id.txtLeaveApplyFromDate)).getError());
        assertEquals(form.getString(R.string.please_select_to_date), ((TextInputLayout) form.findViewById(R.id.txtLeaveApplyToDate)).getError().toString());
        // Validation errors appear on the fields, not as a toast.
        assertNull(ShadowToast.getLatestToast());
    }
}
