package com.fensaro.leaveManagmentModule.activity;

import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.click;
import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.dialog;
import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.popupView;
import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.rowWith;
import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fensaro.leave.dialog.LeaveStatusDialog;
import com.school365.csi.R;
import com.school365.csi.testing.Outbox;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Staff approve or reject students' leaves, with a remark and SMS choices. */
@RunWith(RobolectricTestRunner.class)
public class StudentLeaveManagementActivityTest {

    /** The screens' last answers arrive before the next test starts (late, they would run in a later test). */
    @After
    public void answersArrived() {
        Ui.settled();
    }

    private static final String PENDING = "Going to my cousin's wedding";
    private static final String APPROVED = "Dental appointment";

    @Test
    public void teacherApprovesLeaveAndTheStudentIsTexted() {
        SignIn.as(SignIn.User.FACULTY);
        StudentLeaveManagementActivity activity = start(StudentLeaveManagementActivity.class);
        RecyclerView pending = activity.findViewById(R.id.rvLeavePendingList);
        click(rowWith(pending, R.id.txtReasonValue, PENDING).findViewById(R.id.btnApprove));
        click(dialog().findViewById(R.id.btnApprove));
        Dialog sms = dialog();
        ((CheckBox) sms.findViewById(R.id.cbSendSmsStudent)).setChecked(true);
        click(sms.findViewById(R.id.btnLeaveStatusSubmit));

        Ui.waitFor(() -> activity.getString(R.string.leaveApproved).equals(ShadowToast.getTextOfLatestToast()));
        Ui.waitFor(() -> activity.findViewById(R.id.txtNoPendingLeave).getVisibility() == View.VISIBLE);
        assertTrue(Outbox.lastText("9000000003").contains("approved"));

        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        View row = rowWith(activity.findViewById(R.id.rvFilterList), R.id.txtReasonValue, PENDING);
        assertEquals(activity.getString(R.string.approved), ((TextView) row.findViewById(R.id.txtLeaveStatus)).getText().toString());
    }

    /** Signs in as the user, opens the screen and turns to its processed tab. */
    private static StudentLeaveManagementActivity processedTab(SignIn.User user) {
        SignIn.as(user);
        StudentLeaveManagementActivity activity = start(StudentLeaveManagementActivity.class);
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        return activity;
    }

    @Test
    public void approvedLeaveIsRejectedFromItsMenu() {
        StudentLeaveManagementActivity activity = processedTab(SignIn.User.ADMIN);
        RecyclerView processed = activity.findViewById(R.id.rvFilterList);
        click(rowWith(processed, R.id.txtReasonValue, APPROVED).findViewById(R.id.textViewOptions));
        click(popupView(activity, R.id.txtChangeLeaveStatus));
        click(dialog().findViewById(R.id.btnLeaveStatusSubmit));

        Ui.waitFor(() -> activity.getString(R.string.leaveRejected).equals(ShadowToast.getTextOfLatestToast()));
        Ui.waitFor(() -> activity.getString(R.string.rejecteD).equals(((TextView) rowWith(processed, R.id.txtReasonValue, APPROVED)
                .findViewById(R.id.txtLeaveStatus)).getText().toString()));
    }

    @Test
    public void searchNarrowsTheProcessedList() {
        StudentLeaveManagementActivity activity = processedTab(SignIn.User.FACULTY);
        RecyclerView processed = activity.findViewById(R.id.rvFilterList);
        rowWith(processed, R.id.txtReasonValue, APPROVED);
        new StudentLeaveSearchListener(activity).onQueryTextSubmit("Priya");
        Ui.waitFor(() -> activity.findViewById(R.id.txtNoProcessedLeave).getVisibility() == View.VISIBLE);
        new StudentLeaveSearchListener(activity).onQueryTextSubmit("Rohan");
        rowWith(processed, R.id.txtReasonValue, APPROVED);
    }

    /** A filter with no leaves shows the empty message; the next filter's leaves show again. */
    @Test
    public void filterShowsTheEmptyMessageAndThenTheLeaves() {
        StudentLeaveManagementActivity activity = processedTab(SignIn.User.FACULTY);
        RecyclerView processed = activity.findViewById(R.id.rvFilterList);
        View empty = activity.findViewById(R.id.txtNoProcessedLeave);
        // an earlier test of the class may have rejected the approved leave: the other filter (1 approved, 2 rejected) is empty
        boolean approved = activity.getString(R.string.approved).equals(((TextView) rowWith(processed, R.id.txtReasonValue, APPROVED)
                .findViewById(R.id.txtLeaveStatus)).getText().toString());

        click(activity.findViewById(R.id.btnFilter));
        shadowOf(((AlertDialog) dialog()).getListView()).performItemClick(approved ? 2 : 1);
        Ui.waitFor(() -> empty.getVisibility() == View.VISIBLE && processed.getVisibility() == View.GONE);
        click(activity.findViewById(R.id.btnFilter));
        shadowOf(((AlertDialog) dialog()).getListView()).performItemClick(approved ? 1 : 2);
        assertTrue(rowWith(processed, R.id.txtReasonValue, APPROVED).isShown());
        assertEquals(View.GONE, empty.getVisibility());
    }

    /** At a zero SMS balance an SMS option is refused with the message, and the choice is not sent. */
    @Test
    public void smsIsRefusedAtZeroBalance() {
        SignIn.as(SignIn.User.FACULTY);
        StudentLeaveManagementActivity activity = start(StudentLeaveManagementActivity.class);
        int[] sent = {0};
        LeaveStatusDialog sms = new LeaveStatusDialog(activity, 0, 0, (student, parent1, parent2, nonApp) -> sent[0]++);
        sms.show();
        ((CheckBox) sms.findViewById(R.id.cbSendSmsParent1)).setChecked(true);
        click(sms.findViewById(R.id.btnLeaveStatusSubmit));
        assertEquals(activity.getString(R.string.insufficient_sms), ShadowToast.getTextOfLatestToast());
        assertTrue(sms.isShowing());
        assertEquals(0, sent[0]);
        ((CheckBox) sms.findViewById(R.id.cbSendSmsParent1)).setChecked(false);
        click(sms.findViewById(R.id.btnLeaveStatusSubmit));
        assertEquals(1, sent[0]);
    }
}
