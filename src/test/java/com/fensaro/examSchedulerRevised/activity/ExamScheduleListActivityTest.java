package com.fensaro.examSchedulerRevised.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 39: browse the exam schedules, from the dashboard's exam scheduler card. */
@RunWith(RobolectricTestRunner.class)
public class ExamScheduleListActivityTest {

    static ExamScheduleListActivity open() {
        ExamScheduleListActivity activity = Robolectric.buildActivity(ExamScheduleListActivity.class, new Intent()).setup().get();
        Ui.waitFor(() -> activity.rvExamList.getAdapter() != null && activity.rvExamList.getAdapter().getItemCount() > 0);
        return activity;
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void adminSeesEveryExamNewestFirstWithItsAction() {
        SignIn.as(SignIn.User.ADMIN);
        ExamScheduleListActivity activity = open();

        assertEquals(3, activity.rvExamList.getAdapter().getItemCount());
        View first = row(activity.rvExamList, 0);
        assertEquals("Weekly Quiz", text(first, R.id.txtExamTitle));
        assertEquals(activity.getString(R.string.fill_marks), text(first, R.id.txtTypes));
        View last = row(activity.rvExamList, 2);
        assertEquals("Unit Test 1", text(last, R.id.txtExamTitle));
        assertEquals(activity.getString(R.string.publish_now), text(last, R.id.txtTypes));
        assertEquals(View.VISIBLE, activity.fabCreateExam.getVisibility());
    }
}
