package com.fensaro.leaveManagmentModule.activity;

import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.click;
import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.dialog;
import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.popupView;
import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.resultDialog;
import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.rowWith;
import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.school365.csi.R;
import com.school365.csi.testing.Outbox;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The admin approves, rejects or cancels teachers' leaves. */
@RunWith(RobolectricTestRunner.class)
public class FacultyLeaveManagementActivityTest {

    /** The screens' last answers arrive before the next test starts (late, they would run in a later test). */
    @After
    public void answersArrived() {
        Ui.settled();
    }

    @Test
    public void adminApprovesPendingLeave() {
        SignIn.as(SignIn.User.ADMIN);
        FacultyLeaveManagementActivity activity = start(FacultyLeaveManagementActivity.class);
        RecyclerView pending = activity.findViewById(R.id.rvLeavePendingList);
        click(rowWith(pending, R.id.txtReasonValue, "Attending a teachers' workshop").findViewById(R.id.btnApprove));
        click(dialog().findViewById(R.id.btnApprove));
        click(((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE));

        Ui.waitFor(() -> activity.getString(R.string.leaveApproved).equals(ShadowToast.getTextOfLatestToast()));
        Ui.waitFor(() -> activity.findViewById(R.id.txtNoPendingLeave).getVisibility() == View.VISIBLE);
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        View row = rowWith(activity.findViewById(R.id.rvFilterList), R.id.txtReasonValue, "Attending a teachers' workshop");
        assertEquals(activity.getString(R.string.approved), ((TextView) row.findViewById(R.id.txtLeaveStatus)).getText().toString());
    }

    /** Signs in as the admin, opens leave management and turns to its processed tab. */
    private static FacultyLeaveManagementActivity processedTab() {
        SignIn.as(SignIn.User.ADMIN);
        FacultyLeaveManagementActivity activity = start(FacultyLeaveManagementActivity.class);
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        return activity;
    }

    /**
     * After a filter choice, approving a leave reloads the list with each leave once. The leave is rejected first and ends
     * approved, as seeded, for the cancel test (this name runs first in JUnit's order).
     */
    @Test
    public void approveInFilteredListKeepsOneRowPerLeave() {
        FacultyLeaveManagementActivity activity = processedTab();
        RecyclerView processed = activity.findViewById(R.id.rvFilterList);
        rowWith(processed, R.id.txtReasonValue, "Eye surgery");
        click(activity.findViewById(R.id.btnFilter));
        shadowOf(((AlertDialog) dialog()).getListView()).performItemClick(0);
        click(rowWith(processed, R.id.txtReasonValue, "Eye surgery").findViewById(R.id.textViewOptions));
        click(popupView(activity, R.id.txtOption1));
        click(dialog().findViewById(R.id.btnApprove));
        Ui.waitFor(() -> activity.getString(R.string.leaveRejected).equals(ShadowToast.getTextOfLatestToast()));
        int shown = processed.getAdapter().getItemCount();

        click(rowWith(processed, R.id.txtReasonValue, "Eye surgery").findViewById(R.id.textViewOptions));
        click(popupView(activity, R.id.txtOption1));
        click(dialog().findViewById(R.id.btnApprove));
        Ui.waitFor(() -> activity.getString(R.string.leaveApproved).equals(ShadowToast.getTextOfLatestToast()));
        Ui.settled();
        assertEquals(shown, processed.getAdapter().getItemCount());
    }

    /** A filter chosen while the tab's first list is still on its way shows only the filter's leaves (no leave is rejected). */
    @Test
    public void filterChosenWhileTheListLoadsShowsOnlyItsLeaves() {
        FacultyLeaveManagementActivity activity = processedTab();
        Ui.enableClicks();
        activity.findViewById(R.id.btnFilter).performClick();
        shadowOf(((AlertDialog) dialog()).getListView()).performItemClick(2);
        Ui.settled();
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rvFilterList)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtNoProcessedLeave).getVisibility());
    }

    /** Opened offline, the pending leaves show once the network is back and the retry panel is tapped. */
    @Test
    public void pendingLeavesShowAfterRetry() {
        SignIn.as(SignIn.User.ADMIN);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        FacultyLeaveManagementActivity activity = start(FacultyLeaveManagementActivity.class);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        FacultyLeaveManagementPendingFragment pending = (FacultyLeaveManagementPendingFragment) activity.pagerAdapter.getItem(0);
        click(pending.lytNoConnection);

        View row = rowWith(pending.rvLeavePendingList, R.id.txtReasonValue, "Attending a teachers' workshop");
        assertTrue(row.isShown());
    }

    /** The processed list's menu offers reject or cancel for an approved leave; cancel it and text the teacher. */
    @Test
    public void adminCancelsApprovedLeaveAndTextsTheTeacher() {
        FacultyLeaveManagementActivity activity = processedTab();
        RecyclerView processed = activity.findViewById(R.id.rvFilterList);
        click(rowWith(processed, R.id.txtReasonValue, "Eye surgery").findViewById(R.id.textViewOptions));
        TextView cancel = popupView(activity, R.id.txtOption2);
        assertEquals(activity.getString(R.string.cancle), cancel.getText().toString());
        click(cancel);
        Dialog status = dialog();
        ((CheckBox) status.findViewById(R.id.cbSMSPrinciple)).setChecked(true);
        click(status.findViewById(R.id.btnApprove));

        Ui.waitFor(() -> activity.getString(R.string.cancelleD).equals(((TextView) rowWith(processed, R.id.txtReasonValue, "Eye surgery")
                .findViewById(R.id.txtLeaveStatus)).getText().toString()));
        assertTrue(Outbox.lastText("9000000002").contains("cancelled"));
    }

    /**
     * A teacher's leave approved as the admin leaves the screen: the answer, come after, is dropped. The leave may stay
     * pending, so this name runs last in JUnit's order (the approve test waits for an empty pending list).
     */
    @Test
    public void adminLeavesTheScreenBeforeTheApprovalIsAnswered() {
        SignIn.as(SignIn.User.FACULTY);
        FacultyApplyLeaveActivity form = start(FacultyApplyLeaveActivity.class);
        FacultyApplyLeaveActivityTest.fill(form, "2030-03-06", "Casual Leave", "Family function");
        click(form.findViewById(R.id.btnApply));
        click(((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        click(resultDialog().findViewById(R.id.bt_close));

        SignIn.as(SignIn.User.ADMIN);
        ActivityController<FacultyLeaveManagementActivity> screen = Robolectric.buildActivity(FacultyLeaveManagementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FacultyLeaveManagementActivity.class)).setup();
        RecyclerView pending = screen.get().findViewById(R.id.rvLeavePendingList);
        click(rowWith(pending, R.id.txtReasonValue, "Family function").findViewById(R.id.btnApprove));
        click(dialog().findViewById(R.id.btnApprove));
        // the tap's handler runs, and the admin leaves before anything else (the answer) reaches the screen
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.runMainLooperOneTask();
        screen.pause().stop().destroy();
        Ui.settled();
    }
}
