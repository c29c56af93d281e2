/*
 * Robolectric tests drive the teacher's own-leave screen the way a user would. Each test signs in
 * through SignIn and starts the activity with LeaveScreens.start, then finds rows in the
 * RecyclerViews by the text they show and clicks through popups and dialogs, using Ui.waitFor so
 * the server's answers can reach the screen. One test cancels a pending leave and checks that its
 * days return to the casual balance, one checks the admin's no-rights message, and one taps View
 * more at a fixed screen size.
 */
package com.fensaro.leaveManagmentModule.activity;

import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.click;
import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.dialog;
import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.popupView;
import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.resultDialog;
import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.rowWith;
import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.showing;
import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A teacher's own leaves, with what is left of each leave group; cancelling one. */
@RunWith(RobolectricTestRunner.class)
public class FacultyMyLeaveActivityTest {

    @Test
    public void teacherCancelsPendingLeaveAndGetsTheDaysBack() {
        SignIn.as(SignIn.User.FACULTY);
        FacultyMyLeaveActivity activity = start(FacultyMyLeaveActivity.class);
        RecyclerView balances = activity.findViewById(R.id.rvFacultyLeaveBalanceList);
        // rowWith keeps waiting until a balance row reads "Casual Leave", so the assertion below
        // runs only after the balances have loaded.
        View casual = rowWith(balances, R.id.txtFacultyLeaveTotal, "Casual Leave");
        assertEquals("10", ((TextView) casual.findViewById(R.id.txtFacultyLeaveTotalValue)).getText().toString());
        // The connection image must stay hidden once the screen has its data.
        assertFalse(activity.findViewById(R.id.imgConnection).isShown());

        RecyclerView leaves = activity.findViewById(R.id.rvLeaveHistoryList);
        click(rowWith(leaves, R.id.txtReasonValue, "Attending a teachers' workshop").findViewById(R.id.textViewOptions));
        // popupView searches the window manager's views from the newest back, so it finds the menu
        // that was just opened.
        click(popupView(activity, R.id.tvElementDiscussionListDelete));
        // The dialog's positive button sends the cancel, and click then lets the tasks that follow
        // from it run.
        click(((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE));

        // resultDialog waits until the showing dialog holds bt_close, because the answer arrives
        // asynchronously.
        Dialog result = resultDialog();
        assertEquals(activity.getString(R.string.success), ((TextView) result.findViewById(R.id.title)).getText().toString());
        assertEquals("Leave cancelled successfully", ((TextView) result.findViewById(R.id.content)).getText().toString());
        click(result.findViewById(R.id.bt_close));
        // Closing the result dialog lets the list reload, and the row shows the cancelled text
        // only after that answer arrives, hence the wait.
        Ui.waitFor(() -> activity.getString(R.string.cancelleD).equals(((TextView) rowWith(leaves, R.id.txtReasonValue,
                "Attending a teachers' workshop").findViewById(R.id.txtLeaveStatus)).getText().toString()));
        // The casual total goes from 10 to 12, so the cancelled leave gives two days back to its
        // group.
        Ui.waitFor(() -> "12".equals(((TextView) rowWith(balances, R.id.txtFacultyLeaveTotal, "Casual Leave")
                .findViewById(R.id.txtFacultyLeaveTotalValue)).getText().toString()));
    }

    /** Role 1 (the admin) has no leave of their own to apply for: the screen says so and loads nothing. */
    @Test
    public void adminHasNoRightsHere() {
        SignIn.as(SignIn.User.ADMIN);
        FacultyMyLeaveActivity activity = start(FacultyMyLeaveActivity.class);
        // The admin sees the no-rights text, while the leave container stays gone.
        assertTrue(activity.findViewById(R.id.txtNoRights).isShown());
        assertEquals(View.GONE, activity.findViewById(R.id.leaveContainer).getVisibility());
    }

    /** At 720x1280 px, "View more" under the leave groups, tapped where drawn, opens every group's balance. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void viewMoreOpensEveryGroupsBalance() {
        SignIn.as(SignIn.User.FACULTY);
        FacultyMyLeaveActivity activity = start(FacultyMyLeaveActivity.class);
        RecyclerView balances = activity.findViewById(R.id.rvFacultyLeaveBalanceList);
        // Both groups must be listed first, because the popup is later expected to hold the same
        // count of 2.
        Ui.waitFor(() -> balances.getAdapter().getItemCount() == 2);
        Ui.settled();
        // Ui.tap hits the view at its drawn position instead of calling performClick, so the link
        // has to be laid out within the 720x1280 px screen.
        Ui.tap(activity.findViewById(R.id.txtViewMoreLeave));
        // showing() is null until the popup opens, and instanceof is then false rather than
        // throwing, so the wait just retries.
        Ui.waitFor(() -> showing() instanceof LeaveBalancePopup
                && ((RecyclerView) showing().findViewById(R.id.rvFacultyAllLeaveList)).getAdapter().getItemCount() == 2);
    }
}
