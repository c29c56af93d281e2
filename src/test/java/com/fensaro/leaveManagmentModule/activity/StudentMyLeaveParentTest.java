/*
 * Robolectric tests of the same leave list signed in as a parent. The first test deletes the
 * pending leave through the row's popup and the confirm dialog, then waits for the counts to
 * change. The second test sets the screen to 720x1280 px and submits ten one-day leaves through
 * ApplyLeaveActivity. It then opens the list and drags it until the oldest leave is drawn. Row
 * lookup and count reading come from StudentMyLeaveActivityTest, so both files depend on the same
 * PENDING_DATES text.
 */
package com.fensaro.leaveManagmentModule.activity;

import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.click;
import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.dialog;
import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.pickDate;
import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.popupView;
import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.rowWith;
import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.start;
import static com.fensaro.leaveManagmentModule.activity.StudentMyLeaveActivityTest.PENDING_DATES;
import static com.fensaro.leaveManagmentModule.activity.StudentMyLeaveActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.calenderModule.ParentDashboardNew.DashboardActivityTest;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** For a parent (role 4): the child's leaves, listed and deleted with the child's id. */
@RunWith(RobolectricTestRunner.class)
public class StudentMyLeaveParentTest {

    @Test
    public void parentDeletesChildsPendingLeave() {
        SignIn.as(SignIn.User.PARENT);
        StudentMyLeaveActivity activity = start(StudentMyLeaveActivity.class);
        RecyclerView list = activity.findViewById(R.id.rvLeaveHistoryList);
        click(rowWith(list, R.id.txtDateValue, PENDING_DATES).findViewById(R.id.textViewOptions));
        click(popupView(activity, R.id.tvElementDiscussionListDelete));
        click(((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE));

        // The delete answer arrives later, so the test first waits for the total to drop. Once it
        // reads "1", the pending count and the row count are already current and are checked
        // without waiting.
        Ui.waitFor(() -> "1".equals(text(activity, R.id.txtLeaveTotalValue)));
        assertEquals("0", text(activity, R.id.txtLeavePendingValue));
        // One row is left: the leave that was not deleted.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * At 720x1280 px, with 10 leaves more than the seeded ones (a page is 10): dragging My leave by touch loads the second page, down to the
     * oldest leave.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void draggingReachesTheOldestLeave() {
        // the dashboard picks the parent's first child, for whom the form applies
        DashboardActivityTest.openDashboard(SignIn.User.PARENT);
        // Days 1 to 10 give ten distinct leaves, each starting and ending on the same day, so
        // their dates and reasons never collide.
        for (int day = 1; day <= 10; day++) {
            // Each round starts a new form, because the previous one finishes once it is
            // submitted.
            ApplyLeaveActivity form = start(ApplyLeaveActivity.class);
            Ui.waitFor(() -> form.findViewById(R.id.btnApply).isShown());
            click(form.findViewById(R.id.etLeaveApplyFromDate));
            pickDate(2030, 4, day);
            click(form.findViewById(R.id.etLeaveApplyToDate));
            pickDate(2030, 4, day);
            ((EditText) form.findViewById(R.id.etLeaveReason)).setText("Family function " + day);
            click(form.findViewById(R.id.btnApply));
            click(((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE));
            // Waiting for the form to finish makes each leave saved before the next form starts.
            // Without it, submissions could overlap.
            Ui.waitFor(form::isFinishing);
        }

        StudentMyLeaveActivity activity = start(StudentMyLeaveActivity.class);
        RecyclerView list = activity.findViewById(R.id.rvLeaveHistoryList);
        // A page holds 10 leaves, so exactly 10 rows shows the first page loaded and the second
        // not yet asked for.
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 10);
        // The loop is capped at 20 drags so the test ends if the text is never drawn. drawnText
        // returns null until the row is on screen.
        for (int drag = 0; drag < 20 && DashboardActivityTest.drawnText(list, "Dental appointment") == null; drag++) {
            // The drag goes to the include view rather than to the RecyclerView.
            Ui.drag(activity.findViewById(R.id.include), -600);
            // Settling lets the page request answer and the list lay out before the next check.
            Ui.settle();
        }
        // More than 10 rows shows a second page was appended, not just the first page scrolled.
        assertTrue("the second page loaded", list.getAdapter().getItemCount() > 10);
        assertNotNull("the oldest leave is drawn", DashboardActivityTest.drawnText(list, "Dental appointment"));
    }
}
