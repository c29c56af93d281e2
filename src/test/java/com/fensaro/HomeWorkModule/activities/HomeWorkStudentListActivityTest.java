/*
 * Robolectric tests for marking a homework done per student and sending SMS notices about it.
 * reportOf saves a homework on the homework-entry screen and captures the intent its report button
 * would start. open builds the student-list activity from that intent and waits for its single
 * row. submit clicks submit, ticks the given SMS boxes in the activity's static submitDialog and
 * confirms. The tests share the signed-in user, the SMS balance in PrefsHelper and whatever the
 * saved homework leaves on the server, so SignIn.as and the balance must be set before reportOf.
 */
package com.fensaro.HomeWorkModule.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.Utils.DatabaseUtils;
import com.school365.csi.R;
import com.school365.csi.testing.Outbox;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import app.storage.prefs.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Check a homework per student and notify, from the report button of a subject card. */
@RunWith(RobolectricTestRunner.class)
public class HomeWorkStudentListActivityTest {

    /** Sets a subject's homework for today on the homework screen; returns the Intent its report button starts. */
    static Intent reportOf(int card, String homework) {
        // The homework screen comes from its own test's helper, so both test classes read the
        // cards the same way.
        AddHomeWorkActivity homeworkScreen = AddHomeWorkActivityTest.open(1);
        View subject = AddHomeWorkActivityTest.card(homeworkScreen.rvSubjectList, card);
        ((TextView) subject.findViewById(R.id.edtHWDescription)).setText(homework);
        subject.findViewById(R.id.txtHomeworkSave).performClick();
        // A positive id together with the typed description shows the save came back from the
        // server; clicking report before that could open the list for an unsaved homework.
        Ui.waitFor(() -> homeworkScreen.homeWorkList.get(card).getHomework_id() > 0 && homework.equals(homeworkScreen.homeWorkList.get(card).getDescription()));
        // a homework saved before (another test's) has its id already: its update is answered before the report opens
        Ui.settle();
        // The card is looked up again after settling, so the click goes to the row bound to this
        // position now rather than to the view held before the save.
        AddHomeWorkActivityTest.card(homeworkScreen.rvSubjectList, card).findViewById(R.id.imgReport).performClick();
        // Robolectric records the intent started for a result instead of launching it, so callers
        // build the activity from this intent themselves.
        return shadowOf(homeworkScreen).getNextStartedActivityForResult().intent;
    }

    /**
     * The wait for exactly one row matches the test data, where the class holds one student; row
     * and every test below rely on it.
     */
    static HomeWorkStudentListActivity open(Intent intent) {
        HomeWorkStudentListActivity activity = Robolectric.buildActivity(HomeWorkStudentListActivity.class, intent).setup().get();
        Ui.waitFor(() -> activity.rvHomeworkReport.getAdapter().getItemCount() == 1);
        return activity;
    }

    /**
     * Position 0 is the only student row, so it is the one every test taps and reads.
     */
    static View row(RecyclerView list) {
        return AddHomeWorkActivityTest.card(list, 0);
    }

    /** The submit dialog with the SMS options ticked, submitted. */
    static void submit(HomeWorkStudentListActivity activity, int... smsOptions) {
        activity.btnSubmit.performClick();
        // Matching the latest dialog against the static field ties the wait to a dialog that is
        // actually on screen before its boxes are touched.
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() == HomeWorkStudentListActivity.submitDialog && HomeWorkStudentListActivity.submitDialog.isShowing());
        // With no options passed, no box is ticked and the dialog is submitted without SMS, as the
        // offline test does.
        for (int option : smsOptions) {
            ((CheckBox) HomeWorkStudentListActivity.submitDialog.findViewById(option)).setChecked(true);
        }
        HomeWorkStudentListActivity.submitDialog.findViewById(R.id.btElementSubmit).performClick();
        // Idling the main looper runs the work the confirm click posted, such as the toast and the
        // dismiss, before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void teacherMarksRohansHomeworkDoneAndTextsHisParent() {
        SignIn.as(SignIn.User.FACULTY);
        // the SMS balance the dashboard keeps from the institute profile
        PrefsHelper.put("remainingBalance", new DatabaseUtils().getCurrentInstitute().getRemainingBalance());
        Intent report = reportOf(0, "Exercise 5.1");
        HomeWorkStudentListActivity activity = open(report);
        View rohan = row(activity.rvHomeworkReport);
        assertEquals("Rohan Mehta", ((TextView) rohan.findViewById(R.id.txt_student_name)).getText().toString());
        assertEquals("P", ((TextView) rohan.findViewById(R.id.tvElementAttendanceListSelect)).getText().toString());
        // Before any tap the student reads P and the pending counter is 1, the baseline the tap
        // changes.
        assertEquals("1", activity.txtCountPending.getText().toString());

        // A tap on the row turns its status from P to C, as the next assertion checks.
        rohan.performClick();
        assertEquals("C", ((TextView) row(activity.rvHomeworkReport).findViewById(R.id.tvElementAttendanceListSelect)).getText().toString());
        submit(activity, R.id.cbElementSendParent);
        // Finishing the activity is what marks a successful submit; the two failure tests assert
        // it does not happen.
        Ui.waitFor(activity::isFinishing);
        assertEquals("Homework status updated", ShadowToast.getTextOfLatestToast());
        // The expected SMS is built from the activity's own date field, so the test does not
        // depend on the day it runs.
        assertEquals("Rohan Mehta's Mathematics homework of " + activity.date + " is completed", Outbox.lastText(SignIn.User.PARENT.mobile));

        // Reopening with the same intent reloads the list, showing that the C status and the
        // completed count were stored, not only drawn.
        HomeWorkStudentListActivity again = open(report);
        assertEquals("C", ((TextView) row(again.rvHomeworkReport).findViewById(R.id.tvElementAttendanceListSelect)).getText().toString());
        assertEquals("1", again.txtCountCompleted.getText().toString());
    }

    @Test
    public void smsIsRefusedAtAZeroBalance() {
        SignIn.as(SignIn.User.FACULTY);
        PrefsHelper.put("remainingBalance", 0);
        // Card 1 is a different subject from the other tests' card 0, so this homework does not
        // reuse their saved one.
        HomeWorkStudentListActivity activity = open(reportOf(1, "Write ten new words"));
        row(activity.rvHomeworkReport).performClick();
        submit(activity, R.id.cbElementSendStudent);
        assertEquals(activity.getString(R.string.insufficient_balance), ShadowToast.getTextOfLatestToast());
        // At zero balance the dialog is dismissed with the insufficient-balance toast, but the
        // activity stays open, no SMS is sent and submit remains enabled for another try.
        assertFalse(HomeWorkStudentListActivity.submitDialog.isShowing());
        assertFalse(activity.isFinishing());
        assertNull(Outbox.lastText(SignIn.User.STUDENT.mobile));
        assertTrue(activity.findViewById(R.id.btnSubmit).isEnabled());
    }

    @Test
    public void anOfflineSubmitKeepsTheDialogOpen() {
        SignIn.as(SignIn.User.FACULTY);
        HomeWorkStudentListActivity activity = open(reportOf(0, "Exercise 5.2"));
        row(activity.rvHomeworkReport).performClick();
        // the network drops before the teacher submits: nothing can be sent
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        submit(activity);
        assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        // Offline, the dialog stays showing, unlike the zero-balance case, so the same choices can
        // be submitted again once the network returns.
        assertTrue(HomeWorkStudentListActivity.submitDialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}
