package com.fensaro.leaveManagmentModule.activity;

import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.click;
import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.dialog;
import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.next;
import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.pickDate;
import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.resultDialog;
import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.rowWith;
import static com.fensaro.leaveManagmentModule.activity.LeaveScreens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** A teacher applies for leave from a leave group; the sandwich rule and overlapping leaves. */
@RunWith(RobolectricTestRunner.class)
public class FacultyApplyLeaveActivityTest {

    /** The screens' last answers arrive before the next test starts (late, they would run in a later test). */
    @After
    public void answersArrived() {
        Ui.settled();
    }

    /** Monday after an approved leave that ends on Friday: the weekend between counts too. */
    @Test
    public void teacherAppliesForLeaveWithTheSandwichRule() {
        SignIn.as(SignIn.User.FACULTY);
        FacultyMyLeaveActivity list = start(FacultyMyLeaveActivity.class);
        click(list.findViewById(R.id.fabLeaveAdd));
        FacultyApplyLeaveActivity form = next(list, FacultyApplyLeaveActivity.class);
        fill(form, "2030-01-14", "Sick Leave", "Follow-up check");
        Ui.waitFor(() -> "3".equals(text(form, R.id.txtTotaldaysCount)));
        assertTrue(form.findViewById(R.id.linearSandwichContainer).findViewById(R.id.txtSandwichBreakUpBefore).isShown());
        assertEquals("Before : 2030-01-12,2030-01-13", text(form, R.id.txtSandwichBreakUpBefore));

        click(form.findViewById(R.id.btnApply));
        click(((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        Dialog result = resultDialog();
        assertEquals(form.getString(R.string.success), ((TextView) result.findViewById(R.id.title)).getText().toString());
        click(result.findViewById(R.id.bt_close));

        FacultyMyLeaveActivity updated = next(form, FacultyMyLeaveActivity.class);
        View row = rowWith(updated.findViewById(R.id.rvLeaveHistoryList), R.id.txtReasonValue, "Follow-up check");
        assertEquals(updated.getString(R.string.pending), ((TextView) row.findViewById(R.id.txtLeaveStatus)).getText().toString());
        assertEquals("3.0", ((TextView) row.findViewById(R.id.txtLeaveCount)).getText().toString());
    }

    /** A leave on a day already taken is refused with the server's message in the "already applied" dialog. */
    @Test
    public void overlappingLeaveIsRefused() {
        SignIn.as(SignIn.User.FACULTY);
        FacultyApplyLeaveActivity form = start(FacultyApplyLeaveActivity.class);
        fill(form, "2030-01-10", "Casual Leave", "Parent-teacher meeting");
        Ui.waitFor(() -> "1".equals(text(form, R.id.txtTotaldaysCount)));
        click(form.findViewById(R.id.btnApply));
        click(((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE));

        Dialog result = resultDialog();
        assertEquals(form.getString(R.string.alredy_appiled), ((TextView) result.findViewById(R.id.title)).getText().toString());
        assertEquals("You have already applied for leave on these dates", ((TextView) result.findViewById(R.id.content)).getText().toString());
        click(result.findViewById(R.id.bt_close));
        assertTrue(form.findViewById(R.id.viewContainer).findViewById(R.id.btnApply).isShown());
        assertFalse(form.findViewById(R.id.imgConnection).isShown());
    }

    /** Opened offline, the form gives way to the offline message; tapped once the network is back, the form returns. */
    @Test
    public void retryOnlineBringsTheFormBack() {
        SignIn.as(SignIn.User.FACULTY);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        FacultyApplyLeaveActivity form = start(FacultyApplyLeaveActivity.class);
        assertFalse(form.findViewById(R.id.etLeaveReason).isShown());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        Ui.tap(form.findViewById(R.id.lyt_no_connection));
        Ui.waitFor(() -> ((Spinner) form.findViewById(R.id.spinnerLeaveGroup)).getCount() == 2);
        assertTrue(form.findViewById(R.id.spinnerLeaveGroup).isShown());
        assertTrue(form.findViewById(R.id.etLeaveReason).isShown());
    }

    /** A photo taken for the leave goes to the camera as a content uri (from Android 7 a file uri leaving the app throws). */
    @Test
    public void teacherAttachesACameraPhoto() {
        SignIn.as(SignIn.User.FACULTY);
        // as on a device, the public folders such as DCIM lie in the shared storage
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        FacultyApplyLeaveActivity form = start(FacultyApplyLeaveActivity.class);
        Ui.waitFor(() -> form.findViewById(R.id.viewContainer).getVisibility() == View.VISIBLE);
        click(form.findViewById(R.id.btnAddEventAttachmentImage));
        shadowOf(((androidx.appcompat.app.AlertDialog) dialog()).getListView()).performItemClick(0);

        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        Uri output = ((Intent) camera.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals(form.getPackageName() + ".provider", output.getAuthority());
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(text(form, R.id.txtSelectedFileName).endsWith("_leave.jpg"));
    }

    /** Waits for the leave groups, picks a one-day leave on the date (yyyy-MM-dd), the group and a reason. */
    static void fill(FacultyApplyLeaveActivity form, String date, String group, String reason) {
        Ui.waitFor(() -> form.findViewById(R.id.viewContainer).getVisibility() == View.VISIBLE);
        Spinner groups = form.findViewById(R.id.spinnerLeaveGroup);
        Ui.waitFor(() -> groups.getCount() == 2);
        for (int i = 0; i < groups.getCount(); i++) {
            if (group.equals(groups.getItemAtPosition(i))) groups.setSelection(i);
        }
        int year = Integer.parseInt(date.substring(0, 4));
        int month = Integer.parseInt(date.substring(5, 7));
        int day = Integer.parseInt(date.substring(8, 10));
        click(form.findViewById(R.id.etLeaveApplyFromDate));
        pickDate(year, month, day);
        click(form.findViewById(R.id.etLeaveApplyToDate));
        pickDate(year, month, day);
        ((EditText) form.findViewById(R.id.etLeaveReason)).setText(reason);
        // the dates ask for the sandwich rule: the user waits for its answers
        Ui.settle();
    }

    private static String text(FacultyApplyLeaveActivity form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }
}
