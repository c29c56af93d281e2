/*
 * Checks two refusals the exam actions keep. A faculty user cannot declare the result of another
 * teacher's exam: the options button is hidden, and the declare ends in a toast with the row
 * unchanged. With no SMS balance, an SMS box cannot be ticked, yet publishing still goes ahead and
 * no SMS is recorded.
 */
package com.fensaro.examSchedulerRevised.activity;

import static com.fensaro.examSchedulerRevised.activity.ExamScheduleListActivityTest.open;
import static com.fensaro.examSchedulerRevised.activity.ExamScheduleListActivityTest.row;
import static com.fensaro.examSchedulerRevised.activity.ExamScheduleListActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import com.school365.csi.R;
import com.school365.csi.testing.Outbox;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules the exam actions rest on: who may act on an exam, and SMS only while there is SMS balance. */
@RunWith(RobolectricTestRunner.class)
public class ExamScheduleListRulesTest {

    @Test
    public void teacherMayNotDeclareTheResultOfAnotherTeachersExam() {
        SignIn.as(SignIn.User.FACULTY);
        ExamScheduleListActivity activity = open();
        // For this faculty user, row 0 (Class Test) is another teacher's exam.
        View classTest = row(activity.rvExamList, 0);
        assertEquals(View.GONE, classTest.findViewById(R.id.textViewOptions).getVisibility());

        classTest.findViewById(R.id.txtTypes).performClick();
        // The refusal comes only after OK on the SMS dialog, not when the action is first tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSmsOptionsOk).performClick();

        assertEquals(activity.getString(R.string.notAuthorisedDeclareResult), ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.declare_result), text(row(activity.rvExamList, 0), R.id.txtTypes));
    }

    @Test
    public void smsCannotBeChosenWithoutSmsBalance() {
        SignIn.as(SignIn.User.ADMIN);
        ExamScheduleListActivity activity = open();
        // the options of publishing Unit Test 1 when the server reports no SMS left
        activity.examId = 1;
        activity.maxValue = 0;
        activity.dialogEnd = 3;
        activity.dialogStart = 0;
        activity.showNumberPicker(3);
        Dialog smsOptions = ShadowDialog.getLatestDialog();

        CheckBox student = smsOptions.findViewById(R.id.cbSmsStudent);
        student.performClick();

        // Ticking the box is undone straight away and a toast explains why, so no SMS target can
        // be chosen at zero balance.
        assertFalse(student.isChecked());
        assertEquals(activity.getString(R.string.insufficient_sms), ShadowToast.getTextOfLatestToast());
        smsOptions.findViewById(R.id.btnSmsOptionsOk).performClick();
        // OK still publishes, so Unit Test 1 at row 3 moves on to "fill marks".
        Ui.waitFor(() -> activity.getString(R.string.fill_marks).equals(text(row(activity.rvExamList, 3), R.id.txtTypes)));
        // Nothing was recorded for the number, so the publish sent no SMS.
        assertNull(Outbox.lastText("9000000003"));
    }
}
