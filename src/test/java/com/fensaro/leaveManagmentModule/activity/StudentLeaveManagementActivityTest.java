/*
 * Robolectric tests check how staff handle students' leaves on the two-tab management screen.
 * Leaves are approved from the pending tab through a confirm dialog and then the SMS-choice
 * dialog, and they are rejected or deleted from a row's menu on the processed tab. Other tests
 * cover searching, the filter dialog and the SMS dialog's refusal at a zero balance. Server-side
 * leaves persist across the class's tests, so the tests tolerate any order: the filter test reads
 * the current status first, and the delete test deletes only a leave it applied for itself.
 * LeaveScreens supplies row lookup, clicks and dialog access, and Ui supplies waiting.
 */
package com.fensaro.leaveManagmentModule.activity;

import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.click;
import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.dialog;
import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.pickDate;
import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.popupView;
import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.rowWith;
import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.fensaro.leave.dialog.LeaveStatusDialog;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;
import com.school365.csi.testing.Outbox;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Staff approve or reject students' leaves, with a remark and SMS choices. */
@RunWith(RobolectricTestRunner.class)
public class StudentLeaveManagementActivityTest {

    /** The screens' last answers arrive before the next test starts (late, they would run in a later test). */
    @After
    public void answersArrived() {
        // Delivers the answers still outstanding so that none of them lands on a screen in the
        // next test.
        Ui.settled();
    }

    /**
     * Reason text of the seeded pending leave, which the approve test moves to the processed tab.
     */
    private static final String PENDING = "Going to my cousin's wedding";
    /**
     * Reason text of the seeded approved leave; the menu test rejects it, so later tests cannot
     * rely on its status.
     */
    private static final String APPROVED = "Dental appointment";

    @Test
    public void teacherApprovesLeaveAndTheStudentIsTexted() {
        SignIn.as(SignIn.User.FACULTY);
        StudentLeaveManagementActivity activity = start(StudentLeaveManagementActivity.class);
        RecyclerView pending = activity.findViewById(R.id.rvLeavePendingList);
        click(rowWith(pending, R.id.txtReasonValue, PENDING).findViewById(R.id.btnApprove));
        click(dialog().findViewById(R.id.btnApprove));
        // After the confirm dialog, the SMS-choice dialog shows; checking the student box before
        // submitting makes the approval send a text, which Outbox records.
        Dialog sms = dialog();
        ((CheckBox) sms.findViewById(R.id.cbSendSmsStudent)).setChecked(true);
        click(sms.findViewById(R.id.btnLeaveStatusSubmit));

        Ui.waitFor(() -> activity.getString(R.string.leaveApproved).equals(ShadowToast.getTextOfLatestToast()));
        // The pending tab's empty message shows once the list has reloaded without the approved
        // leave.
        Ui.waitFor(() -> activity.findViewById(R.id.txtNoPendingLeave).getVisibility() == View.VISIBLE);
        assertTrue(Outbox.lastText("9000000003").contains("approved"));

        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The second ViewPager page is the processed tab, where the same reason now shows with the
        // approved status.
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
        // The change-status option opens the status dialog, and submitting it unchanged turns the
        // approved leave into a rejected one, as the toast below confirms.
        click(popupView(activity, R.id.txtChangeLeaveStatus));
        click(dialog().findViewById(R.id.btnLeaveStatusSubmit));

        Ui.waitFor(() -> activity.getString(R.string.leaveRejected).equals(ShadowToast.getTextOfLatestToast()));
        // The row's status updates only after the list reloads, so the test waits for the text
        // instead of reading it once.
        Ui.waitFor(() -> activity.getString(R.string.rejecteD).equals(((TextView) rowWith(processed, R.id.txtReasonValue, APPROVED)
                .findViewById(R.id.txtLeaveStatus)).getText().toString()));
    }

    @Test
    public void searchNarrowsTheProcessedList() {
        StudentLeaveManagementActivity activity = processedTab(SignIn.User.FACULTY);
        RecyclerView processed = activity.findViewById(R.id.rvFilterList);
        // Waiting for a row first ensures the list has loaded before the search replaces its
        // contents.
        rowWith(processed, R.id.txtReasonValue, APPROVED);
        // The listener is built on the activity and called directly; a query that matches no leave
        // empties the list and shows the empty message.
        new StudentLeaveSearchListener(activity).onQueryTextSubmit("Priya");
        Ui.waitFor(() -> activity.findViewById(R.id.txtNoProcessedLeave).getVisibility() == View.VISIBLE);
        // A second query that matches the leave brings the row back, which rowWith waits for.
        new StudentLeaveSearchListener(activity).onQueryTextSubmit("Rohan");
        rowWith(processed, R.id.txtReasonValue, APPROVED);
    }

    /**
     * A leave deleted from the processed tab's menu as the admin leaves the screen: the answer, come after, is dropped.
     * The leave is this case's own (a student applies, the admin approves it) and the server deletes it before the
     * admin leaves, so the other cases find the seeded leaves whatever the order.
     */
    @Test
    public void adminLeavesTheScreenBeforeTheDeleteIsAnswered() throws InterruptedException {
        SignIn.as(SignIn.User.STUDENT);
        ApplyLeaveActivity form = start(ApplyLeaveActivity.class);
        // The form's data loads asynchronously, so the apply button is only usable once it is
        // shown.
        Ui.waitFor(() -> form.findViewById(R.id.btnApply).isShown());
        click(form.findViewById(R.id.etLeaveApplyFromDate));
        // pickDate takes the month from 1, so 3 becomes updateDate(2030, 2, 18), the same day for
        // both ends of the leave.
        pickDate(2030, 3, 18);
        click(form.findViewById(R.id.etLeaveApplyToDate));
        pickDate(2030, 3, 18);
        ((EditText) form.findViewById(R.id.etLeaveReason)).setText("Sports meet");
        click(form.findViewById(R.id.btnApply));
        click(((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // The form finishes once the apply request succeeds, which is when the leave exists on the
        // server.
        Ui.waitFor(form::isFinishing);

        SignIn.as(SignIn.User.ADMIN);
        ActivityController<StudentLeaveManagementActivity> screen = Robolectric.buildActivity(StudentLeaveManagementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StudentLeaveManagementActivity.class)).setup();
        StudentLeaveManagementActivity activity = screen.get();
        click(rowWith(activity.findViewById(R.id.rvLeavePendingList), R.id.txtReasonValue, "Sports meet").findViewById(R.id.btnApprove));
        click(dialog().findViewById(R.id.btnApprove));
        // The SMS dialog is submitted with no box checked, so the approval sends no text.
        click(dialog().findViewById(R.id.btnLeaveStatusSubmit));
        Ui.waitFor(() -> activity.getString(R.string.leaveApproved).equals(ShadowToast.getTextOfLatestToast()));

        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        click(rowWith(activity.findViewById(R.id.rvFilterList), R.id.txtReasonValue, "Sports meet").findViewById(R.id.textViewOptions));
        // The Delete menu entry asks for confirmation with an AlertDialog.
        click(popupView(activity, R.id.txtDelete));
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // performClick is used above instead of click so that no looper task runs;
        // answeredNotShown then steps the looper only until the delete request is sent.
        answeredNotShown("/api/student_leave/delete");
        // The screen is destroyed while the server's answer is still waiting on the main looper.
        screen.pause().stop().destroy();
        // settled now hands that answer to the destroyed screen, and the test passes as long as
        // nothing fails there.
        Ui.settled();
    }

    /**
     * Runs the main looper's tasks one at a time until one (a tap's handler) has sent a request to the address, then
     * waits, without running the main looper, until the server has answered it: the answer waits there to be shown.
     */
    private static void answeredNotShown(String path) throws InterruptedException {
        // A one-element array lets the filter lambda record the request it finds.
        Request<?>[] sent = {null};
        // The wait is given 30 seconds; the error then says whether the request was never sent or
        // never answered.
        long end = System.currentTimeMillis() + 30_000;
        // hasHadResponseDelivered turns true once Volley has the answer ready for delivery, while
        // its listener still has to run on the main looper, which is no longer stepped after the
        // send.
        while (sent[0] == null || !sent[0].hasHadResponseDelivered()) {
            if (System.currentTimeMillis() > end) throw new AssertionError(path + " was not " + (sent[0] == null ? "sent" : "answered"));
            if (sent[0] == null) {
                // One main-looper task runs at a time, so the loop stops right after the task that
                // sent the request.
                ShadowLooper.runMainLooperOneTask();
                // The filter always returns false, so cancelAll cancels nothing and only visits
                // the queued requests to find the one whose URL ends with the path.
                MyApplication.getInstance().getRequestQueue().cancelAll(request -> {
                    if (request.getUrl().endsWith(path)) sent[0] = request;
                    return false;
                });
            } else {
                // Once the request is found, the thread sleeps in 50 ms steps while Volley's
                // network thread waits for the server.
                Thread.sleep(50);
            }
        }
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

        // If the leave is still approved, item 2 is chosen first and gives an empty list; if it
        // was rejected earlier, item 1 is chosen.
        click(activity.findViewById(R.id.btnFilter));
        shadowOf(((AlertDialog) dialog()).getListView()).performItemClick(approved ? 2 : 1);
        // An empty filter both shows the message and hides the list.
        Ui.waitFor(() -> empty.getVisibility() == View.VISIBLE && processed.getVisibility() == View.GONE);
        click(activity.findViewById(R.id.btnFilter));
        // The other filter holds the leave, so the row shows again and the empty message is
        // hidden.
        shadowOf(((AlertDialog) dialog()).getListView()).performItemClick(approved ? 1 : 2);
        assertTrue(rowWith(processed, R.id.txtReasonValue, APPROVED).isShown());
        assertEquals(View.GONE, empty.getVisibility());
    }

    /** At a zero SMS balance an SMS option is refused with the message, and the choice is not sent. */
    @Test
    public void smsIsRefusedAtZeroBalance() {
        SignIn.as(SignIn.User.FACULTY);
        StudentLeaveManagementActivity activity = start(StudentLeaveManagementActivity.class);
        // A one-element array lets the callback count how often the dialog sends the choice.
        int[] sent = {0};
        // The dialog is built directly with zeros and a counting callback, so the test does not
        // depend on any account's balance.
        LeaveStatusDialog sms = new LeaveStatusDialog(activity, 0, 0, (student, parent1, parent2, nonApp) -> sent[0]++);
        sms.show();
        ((CheckBox) sms.findViewById(R.id.cbSendSmsParent1)).setChecked(true);
        click(sms.findViewById(R.id.btnLeaveStatusSubmit));
        assertEquals(activity.getString(R.string.insufficient_sms), ShadowToast.getTextOfLatestToast());
        // The refusal keeps the dialog open without calling the callback.
        assertTrue(sms.isShowing());
        assertEquals(0, sent[0]);
        ((CheckBox) sms.findViewById(R.id.cbSendSmsParent1)).setChecked(false);
        // With no SMS box checked, the balance is not checked and the callback runs exactly once.
        click(sms.findViewById(R.id.btnLeaveStatusSubmit));
        assertEquals(1, sent[0]);
    }
}
