package com.fensaro.classroom;

import static com.fensaro.classroom.ClassroomActivityTest.rowWith;
import static com.fensaro.classroom.ClassroomActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fensaro.classroom.Test.FragmentHelperActivity;
import com.fensaro.discussionModule.MemberListActivity;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import app.storage.prefs.PrefsHelper;

/**
 * Job 62: a class card opens the class with its tabs, its title the member list, its test tab the leaderboard; job 61:
 * its owner edits it from the class details.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassRoomDetaiilActivityTest {

    @After
    public void answersArrive() {
        Ui.settle();
    }

    @Test
    public void studentOpensOwnClassWithItsTabs() {
        SignIn.as(SignIn.User.STUDENT);
        ClassroomActivity classrooms = start();
        ListView mine = ClassRoomFragment.instance.getView().findViewById(R.id.pager).findViewById(R.id.list_youtab);
        rowWith(mine, R.id.tvClassRoomName, "Class 1 A").findViewById(R.id.fl_main_content_layout).performClick();

        Intent intent = shadowOf(classrooms).getNextStartedActivity();
        assertEquals(ClassRoomDetaiilActivity.class.getName(), intent.getComponent().getClassName());
        ClassRoomDetaiilActivity detail = Robolectric.buildActivity(ClassRoomDetaiilActivity.class, intent).setup().get();
        assertEquals("Class 1 A", ((TextView) detail.findViewById(R.id.tvActionBarTitle)).getText().toString());
        ViewPager tabs = detail.findViewById(R.id.pager_class_detail);
        Ui.waitFor(() -> tabs.getAdapter() != null);
        assertEquals(3, tabs.getAdapter().getCount());
    }

    @Test
    public void ownerRenamesClassRoomFromItsDetails() {
        SignIn.as(SignIn.User.FACULTY);
        PrefsHelper.put("class_id", "11");
        PrefsHelper.put("is_member", true);
        PrefsHelper.put("is_admin", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberDetailActivity.class);
        intent.putExtra("class_id", "11");
        intent.putExtra("class_name", "Science Club");
        MemberDetailActivity details = Robolectric.buildActivity(MemberDetailActivity.class, intent).setup().get();
        TextView members = details.findViewById(R.id.fragment_profile_edit_members_count);
        Ui.waitFor(() -> "1".equals(members.getText().toString()));

        details.findViewById(R.id.fragment_btn_edit_profile).performClick();
        Intent edit = shadowOf(details).getNextStartedActivity();
        EditClassRoomActivity form = Robolectric.buildActivity(EditClassRoomActivity.class, edit).setup().get();
        assertEquals("Science Club", ((EditText) form.findViewById(R.id.etClassName)).getText().toString());
        ((EditText) form.findViewById(R.id.etClassName)).setText("Science and Nature Club");
        form.findViewById(R.id.btnSaveClass).performClick();

        Ui.waitFor(form::isFinishing);
        assertEquals("Class room updated", ShadowToast.getTextOfLatestToast());
        assertEquals("Science and Nature Club", PrefsHelper.get("class_room_name", ""));
    }

    @Test
    public void studentSeesClassMembersFromClassTitle() {
        SignIn.as(SignIn.User.STUDENT);
        ClassroomActivity classrooms = start();
        ListView mine = ClassRoomFragment.instance.getView().findViewById(R.id.pager).findViewById(R.id.list_youtab);
        rowWith(mine, R.id.tvClassRoomName, "Class 1 A").findViewById(R.id.fl_main_content_layout).performClick();
        Intent intent = shadowOf(classrooms).getNextStartedActivity();
        ClassRoomDetaiilActivity detail = Robolectric.buildActivity(ClassRoomDetaiilActivity.class, intent).setup().get();

        detail.findViewById(R.id.llClassTitle).performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(MemberListActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<MemberListActivity> controller = Robolectric.buildActivity(MemberListActivity.class, open).create();
        MemberListActivity list = controller.get();
        // the toolbar menu is there before the answer on a device (its first frame); here its frame may come later
        list.onCreateOptionsMenu(new RoboMenu(list));
        controller.start().postCreate(null).resume().visible();
        RecyclerView members = list.findViewById(R.id.rvMemberList);
        Ui.waitFor(() -> members.getAdapter() != null && members.getVisibility() == View.VISIBLE);
        members.measure(0, 0);
        members.layout(0, 0, 480, 2000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < members.getChildCount(); i++) {
            names.add(((TextView) members.getChildAt(i).findViewById(R.id.textView)).getText().toString());
        }
        assertEquals(Arrays.asList("Vikram Nair", "Rohan Mehta"), names);
        Ui.settle();
    }

    @Test
    public void teacherSeesTheLeaderboardOfAClassTest() {
        SignIn.as(SignIn.User.FACULTY);
        ClassroomActivity classrooms = start();
        ListView mine = ClassRoomFragment.instance.getView().findViewById(R.id.pager).findViewById(R.id.list_youtab);
        rowWith(mine, R.id.tvClassRoomName, "Class 1 A").findViewById(R.id.fl_main_content_layout).performClick();
        Intent intent = shadowOf(classrooms).getNextStartedActivity();
        ClassRoomDetaiilActivity detail = Robolectric.buildActivity(ClassRoomDetaiilActivity.class, intent).setup().get();
        Ui.waitFor(() -> detail.findViewById(R.id.lvtestdeshboard) != null
                && ((ListView) detail.findViewById(R.id.lvtestdeshboard)).getAdapter() != null
                && ((ListView) detail.findViewById(R.id.lvtestdeshboard)).getAdapter().getCount() == 3);
        ListView tests = detail.findViewById(R.id.lvtestdeshboard);
        for (int i = 0; i < tests.getAdapter().getCount(); i++) {
            View row = tests.getAdapter().getView(i, null, tests);
            if ("Science Weekly Test".equals(((TextView) row.findViewById(R.id.tvExamNameTestDesh)).getText().toString())) {
                row.findViewById(R.id.btStartTestDesh).performClick();
            }
        }

        Intent insightsIntent = Ui.waitForStart(detail, FragmentHelperActivity.class);
        FragmentHelperActivity insights = Robolectric.buildActivity(FragmentHelperActivity.class, insightsIntent).setup().get();
        ListView ranking = insights.findViewById(R.id.lvLeaderboard);
        Ui.waitFor(() -> ranking.getAdapter() != null && ranking.getAdapter().getCount() == 1);
        View first = ranking.getAdapter().getView(0, null, ranking);
        assertEquals("Rohan Mehta", ((TextView) first.findViewById(R.id.tvNameAdmin)).getText().toString());
        Ui.settle();
    }
}
