package com.fensaro.leaveManagmentModule.activity;

import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.click;
import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.dialog;
import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.popupView;
import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.rowWith;
import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.start;
import static com.fensaro.leaveManagmentModule.activity.StudentMyLeaveActivityTest.PENDING_DATES;
import static com.fensaro.leaveManagmentModule.activity.StudentMyLeaveActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 31 for a parent (role 4): the child's leaves, listed and deleted with the child's id. */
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

        Ui.waitFor(() -> "1".equals(text(activity, R.id.txtLeaveTotalValue)));
        assertEquals("0", text(activity, R.id.txtLeavePendingValue));
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
