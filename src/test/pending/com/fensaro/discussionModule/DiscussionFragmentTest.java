package com.fensaro.discussionModule;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fensaro.classroom.ClassRoomDetaiilActivity;
import com.fensaro.classroom.adapter.ClassroomPagerAdapter;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import app.storage.prefs.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Job 63: the discussions of a class, the first tab of the class a class card opens (ClassRoomItemClickListener
 * stores the class and membership and starts ClassRoomDetaiilActivity with the class's extras).
 */
@RunWith(RobolectricTestRunner.class)
public class DiscussionFragmentTest {

    static ClassRoomDetaiilActivity openClass() {
        PrefsHelper.put("class_id", "1");
        PrefsHelper.put("is_member", true);
        PrefsHelper.put("is_admin", false);
        PrefsHelper.put("is_premium", false);
        PrefsHelper.save();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassRoomDetaiilActivity.class)
                .putExtra("class_id", "1").putExtra("class_name", "Class 1 A").putExtra("class_coverphoto", "")
                .putExtra("class_desc", "").putExtra("class_type", 1).putExtra("class_keywords", "").putExtra("members", 2)
                .putExtra("type", 1).putExtra("canCreateTopic", "1").putExtra("canDisplayMaterial", false);
        return Robolectric.buildActivity(ClassRoomDetaiilActivity.class, intent).setup().get();
    }

    static DiscussionFragment tab(ClassRoomDetaiilActivity activity) {
        ViewPager tabs = activity.findViewById(R.id.pager_class_detail);
        Ui.waitFor(() -> tabs.getAdapter() != null);
        return (DiscussionFragment) ((ClassroomPagerAdapter) tabs.getAdapter()).fragments.get(0);
    }

    @Test
    public void aStudentOpensADiscussionOfTheirClass() {
        SignIn.as(SignIn.User.STUDENT);
        ClassRoomDetaiilActivity activity = openClass();
        DiscussionFragment fragment = tab(activity);
        ListView list = fragment.getView().findViewById(R.id.lvDiscussion);
        Ui.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);

        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Science fair projects", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Vikram Nair", ((TextView) row.findViewById(R.id.tvTopicBy)).getText().toString());
        assertEquals("2 members", ((TextView) activity.findViewById(R.id.tvActionBarTitle1)).getText().toString());

        row.findViewById(R.id.lvCardView).performClick();
        Intent details = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(DiscussionDetails.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("discussionId"));
    }

    @Test
    public void thePlusButtonStartsANewDiscussion() {
        SignIn.as(SignIn.User.STUDENT);
        ClassRoomDetaiilActivity activity = openClass();
        DiscussionFragment fragment = tab(activity);

        fragment.getView().findViewById(R.id.btnStartNewDiscussion).performClick();

        Intent add = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AddDiscussion.class.getName(), add.getComponent().getClassName());
    }
}
