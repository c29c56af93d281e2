/*
 * Reaches the discussion tab the way a user does. The classrooms screen is built, the card of
 * Class 1 A is found among its rows and clicked, and the class screen is built from the intent
 * that click starts. tab takes the first fragment of that screen's pager adapter. The tests check
 * the discussion rows and the activities started from a card and from the plus button, each signed
 * in as a student.
 */
package com.fensaro.discussionModule;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fensaro.classroom.ClassRoomDetaiilActivity;
import com.fensaro.classroom.ClassRoomFragment;
import com.fensaro.classroom.ClassroomActivity;
import com.fensaro.classroom.adapter.ClassroomPagerAdapter;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The discussions of a class, the first tab of the class a class card opens (ClassRoomItemClickListener
 * stores the class and membership and starts ClassRoomDetaiilActivity with the class's extras).
 */
@RunWith(RobolectricTestRunner.class)
public class DiscussionFragmentTest {

    @After
    public void answersArrive() {
        Ui.settle();
    }

    /** The classrooms screen's card of Class 1 A, tapped: the class it opens. */
    static ClassRoomDetaiilActivity openClass() {
        ClassroomActivity classrooms = Robolectric.buildActivity(ClassroomActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassroomActivity.class)).setup().get();
        // ClassRoomFragment.instance is a static field, so the condition holds only once the
        // fragment has been set and has created its view.
        Ui.waitFor(() -> ClassRoomFragment.instance != null && ClassRoomFragment.instance.getView() != null);
        ListView mine = ClassRoomFragment.instance.getView().findViewById(R.id.pager).findViewById(R.id.list_youtab);
        // A one-element array holds the found row because the lambda below may read local
        // variables but not reassign them.
        View[] card = {null};
        Ui.waitFor(() -> {
            // Each pass rebuilds every row from the adapter and keeps the last one named Class 1
            // A. getText returns a CharSequence, hence contentEquals rather than equals.
            for (int i = 0; mine.getAdapter() != null && i < mine.getAdapter().getCount(); i++) {
                View row = mine.getAdapter().getView(i, null, mine);
                TextView name = row.findViewById(R.id.tvClassRoomName);
                if (name != null && "Class 1 A".contentEquals(name.getText())) card[0] = row;
            }
            return card[0] != null;
        });
        // The click goes to the card's content layout; Ui.waitForStart returns the intent that
        // click started from the classrooms screen.
        card[0].findViewById(R.id.fl_main_content_layout).performClick();
        Intent intent = Ui.waitForStart(classrooms, ClassRoomDetaiilActivity.class);
        return Robolectric.buildActivity(ClassRoomDetaiilActivity.class, intent).setup().get();
    }

    static DiscussionFragment tab(ClassRoomDetaiilActivity activity) {
        ViewPager tabs = activity.findViewById(R.id.pager_class_detail);
        Ui.waitFor(() -> tabs.getAdapter() != null);
        // The pager adapter's fragment list holds the discussion tab at index 0.
        return (DiscussionFragment) ((ClassroomPagerAdapter) tabs.getAdapter()).fragments.get(0);
    }

    @Test
    public void aStudentOpensADiscussionOfTheirClass() {
        SignIn.as(SignIn.User.STUDENT);
        ClassRoomDetaiilActivity activity = openClass();
        DiscussionFragment fragment = tab(activity);
        ListView list = fragment.getView().findViewById(R.id.lvDiscussion);
        // before the answer the list holds only the ad slot (a null item) that the adapter adds to an empty list
        Ui.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0 && list.getAdapter().getItem(0) != null);

        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Science fair projects", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Vikram Nair", ((TextView) row.findViewById(R.id.tvTopicBy)).getText().toString());
        // The member count shows in the class screen's action bar, not in the fragment.
        assertEquals("2 members", ((TextView) activity.findViewById(R.id.tvActionBarTitle1)).getText().toString());

        row.findViewById(R.id.lvCardView).performClick();
        // The card starts the details for a result, carrying the discussion id "1" as a string
        // extra.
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

        // The plus button also starts its screen for a result.
        Intent add = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AddDiscussion.class.getName(), add.getComponent().getClassName());
    }
}
