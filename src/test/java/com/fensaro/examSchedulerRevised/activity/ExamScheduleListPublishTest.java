/*
 * Publishes the admin's unpublished Unit Test 1 from its list row with the student SMS box ticked.
 * It then checks that the row's action moves on to "fill marks" and that the SMS recorded for the
 * number below names the exam.
 */
package com.fensaro.examSchedulerRevised.activity;

import static com.fensaro.examSchedulerRevised.activity.ExamScheduleListActivityTest.open;
import static com.fensaro.examSchedulerRevised.activity.ExamScheduleListActivityTest.row;
import static com.fensaro.examSchedulerRevised.activity.ExamScheduleListActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.school365.csi.R;
import com.school365.csi.testing.Outbox;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Act on an exam from the list (publish it, with the SMS options). */
@RunWith(RobolectricTestRunner.class)
public class ExamScheduleListPublishTest {

    @Test
    public void publishingFromTheListSendsTheChosenSmsAndMovesTheExamOn() {
        SignIn.as(SignIn.User.ADMIN);
        ExamScheduleListActivity activity = open();

        // Row 3 is Unit Test 1, whose action reads "publish now", and tapping it opens the SMS
        // options first.
        row(activity.rvExamList, 3).findViewById(R.id.txtTypes).performClick();
        Dialog smsOptions = ShadowDialog.getLatestDialog();
        smsOptions.findViewById(R.id.cbSmsStudent).performClick();
        smsOptions.findViewById(R.id.btnSmsOptionsOk).performClick();

        // The exam keeps row 3 after publishing, and only its action label changes.
        Ui.waitFor(() -> activity.getString(R.string.fill_marks).equals(text(row(activity.rvExamList, 3), R.id.txtTypes)));
        assertEquals("Unit Test 1", text(row(activity.rvExamList, 3), R.id.txtExamTitle));
        // The SMS text must contain the exam's title.
        assertTrue(Outbox.lastText("9000000003").contains("Unit Test 1"));
    }
}
