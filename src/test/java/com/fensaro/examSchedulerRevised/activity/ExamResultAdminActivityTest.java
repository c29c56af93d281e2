/*
 * Opens the staff result screen from the button on the third card of the exam list and checks what
 * it shows. That covers the subjects, the result count, the topper row, the tabs, the class filter
 * sheet, one subject tab's figures and the overall result dialog. Each tab is reached by setting
 * the pager's current item, then taking the fragment from the pager adapter and waiting for its
 * view.
 */
package com.fensaro.examSchedulerRevised.activity;

import static com.fensaro.examSchedulerRevised.activity.ExamScheduleListActivityTest.row;
import static com.fensaro.examSchedulerRevised.activity.ExamScheduleListActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.fensaro.examSchedulerRevised.fragment.ExamResultStudentDataFragment;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The result of an exam for staff, from the "see result" button of its card in the list. */
@RunWith(RobolectricTestRunner.class)
public class ExamResultAdminActivityTest {

    @Test
    public void teacherSeesTheSummaryToppersAndOneTabPerSubject() {
        SignIn.as(SignIn.User.FACULTY);
        ExamScheduleListActivity list = ExamScheduleListActivityTest.open();
        // On this card the txtTypes view acts as the result button, and the intent it starts must
        // name ExamResultAdminActivity.
        row(list.rvExamList, 2).findViewById(R.id.txtTypes).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(ExamResultAdminActivity.class.getName(), intent.getComponent().getClassName());
        ExamResultAdminActivity result = Robolectric.buildActivity(ExamResultAdminActivity.class, intent).setup().get();
        // The screen is read only after pagerAdapter has been set.
        Ui.waitFor(() -> result.pagerAdapter != null);

        assertEquals("Mid Term", result.getSupportActionBar().getTitle().toString());
        assertEquals("Mathematics, English", result.txtSubjectData.getText().toString());
        assertEquals("1/1", result.txtResultData.getText().toString());
        View topper = result.linearTopperContainer.getChildAt(0);
        assertEquals("Rohan Mehta", text(topper, R.id.txtStudentName));
        // 71% is 142 of 200 marks across both subjects: 142 / 200 = 0.71.
        assertEquals("71%", text(topper, R.id.txtPercentage));
        assertEquals("142/200", text(topper, R.id.txtMarks));
        // The three tabs are the all-subjects tab plus one each for the two subjects.
        assertEquals(3, result.tabs.getTabCount());
        // it opens on the overall tab; the subjects follow
        assertEquals("All subjects", result.tabs.getTabAt(result.tabs.getSelectedTabPosition()).getText().toString());
        assertEquals("Mathematics", result.tabs.getTabAt(1).getText().toString());
        // the filter opens with the exam's classes
        shadowOf(result).clickMenuItem(R.id.action_filter);
        // Idling the looper for one second lets the sheet finish opening before its children's
        // positions are checked against it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View sheet = result.findViewById(R.id.bottomSheet);
        Ui.assertDrawnInside(sheet, result.recycleViewClassFilter.getChildAt(0));
        Ui.assertDrawnInside(sheet, result.txtApplyFilter);
        // The filter item is clicked a second time before the tabs are used.
        shadowOf(result).clickMenuItem(R.id.action_filter);

        result.viewpager.setCurrentItem(1);
        ExamResultStudentDataFragment maths = (ExamResultStudentDataFragment) result.pagerAdapter.getItem(1);
        Ui.waitFor(() -> maths.getView() != null);
        // A subject tab shows its passing mark: 35 for maths. Its highest mark, 78, matches the
        // first student's 78 out of 100.
        assertTrue(maths.getView().findViewById(R.id.txtPassingMarkData).isShown());
        assertEquals("35", text(maths.getView(), R.id.txtPassingMarkData));
        assertEquals("78", text(maths.getView(), R.id.txtHighestData));
        View student = row(maths.getView().findViewById(R.id.recycleView), 0);
        assertEquals("78/100", text(student, R.id.txtMarks));

        // the all-subjects tab shows no passing marks, and a student there opens their overall result
        result.viewpager.setCurrentItem(0);
        ExamResultStudentDataFragment all = (ExamResultStudentDataFragment) result.pagerAdapter.getItem(0);
        Ui.waitFor(() -> all.getView() != null);
        assertFalse(all.getView().findViewById(R.id.txtPassingMarkData).isShown());
        // Tapping a student row on the all-subjects tab opens a dialog with that student's overall
        // 142/200 and a pass.
        row(all.getView().findViewById(R.id.recycleView), 0).findViewById(R.id.linearParent).performClick();
        Dialog overall = ShadowDialog.getLatestDialog();
        assertEquals("142/200", text(overall.getWindow().getDecorView(), R.id.txtMarks));
        assertEquals(result.getString(R.string.pass), text(overall.getWindow().getDecorView(), R.id.txtResult));
    }
}
