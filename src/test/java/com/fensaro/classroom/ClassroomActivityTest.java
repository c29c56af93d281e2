package com.fensaro.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.After;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The classrooms card opens the member's classes and the class rooms to join. */
@RunWith(RobolectricTestRunner.class)
public class ClassroomActivityTest {

    @After
    public void answersArrive() {
        Ui.settle();
    }

    @Test
    public void studentSeesOwnClassAndClassRoomsToJoin() {
        SignIn.as(SignIn.User.STUDENT);
        ClassroomActivity activity = start();
        ClassRoomFragment tabs = ClassRoomFragment.instance;

        ListView mine = tabs.getView().findViewById(R.id.pager).findViewById(R.id.list_youtab);
        View own = rowWith(mine, R.id.tvClassRoomName, "Class 1 A");
        assertEquals("Green Valley School", ((TextView) own.findViewById(R.id.tvUserName)).getText().toString());

        tabs.viewPager.setCurrentItem(1);
        ListView others = ((ClassRoomListFragment) tabs.adapter.getFragment(1)).classList;
        rowWith(others, R.id.tvClassRoomName, "Science Club");
        View paid = rowWith(others, R.id.tvClassRoomName, "Maths Olympiad");
        assertEquals("Vikram Nair", ((TextView) paid.findViewById(R.id.tvUserName)).getText().toString());
        assertTrue(activity.findViewById(R.id.spinner_layout).isShown());
    }

    /** At 720x1280 px the class rooms to join are dragged by touch until the last is drawn whole; tapped there, it shows its price. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theLastClassRoomToJoinIsDrawnWholeAndOpensByTouch() {
        SignIn.as(SignIn.User.STUDENT);
        start();
        ClassRoomFragment tabs = ClassRoomFragment.instance;
        Ui.tap(tabs.tabLayout.getTabAt(1).view);
        // Robolectric draws no frames: each round moves the clock a frame on and runs the slide's step that a frame runs
        for (int frame = 0; frame < 100 && tabs.viewPager.getScrollX() < tabs.viewPager.getWidth(); frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            tabs.viewPager.computeScroll();
        }
        ListView others = ((ClassRoomListFragment) tabs.adapter.getFragment(1)).classList;
        rowWith(others, R.id.tvClassRoomName, "Maths Olympiad");
        View last = null;
        for (int drag = 0; drag < 10 && last == null; drag++) {
            if (drag > 0) Ui.drag(others, -300);
            for (int i = 0; i < others.getChildCount(); i++) {
                View row = others.getChildAt(i);
                TextView name = row.findViewById(R.id.tvClassRoomName);
                if (name != null && "Maths Olympiad".contentEquals(name.getText()) && Ui.drawnWhole(row)) last = name;
            }
        }
        assertNotNull("Maths Olympiad is not drawn whole", last);
        Ui.tap(last);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tvPayClass).isShown());
    }

    /** A class room's notification opens it with what the server says of the signed-in user: the teacher owns it. */
    @Test
    public void teacherOpensHerClassRoomFromItsNotificationAsItsAdmin() {
        SignIn.as(SignIn.User.FACULTY);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassroomActivity.class);
        intent.putExtra("class_id", "11");
        intent.putExtra("class_name", "Science Club");
        intent.putExtra("I_id", "1");
        ClassroomActivity activity = Robolectric.buildActivity(ClassroomActivity.class, intent).setup().get();
        Intent opened = Ui.waitForStart(activity, ClassRoomDetaiilActivity.class);
        assertEquals("11", opened.getStringExtra("class_id"));
        assertTrue(app.storage.prefs.PrefsHelper.get("is_admin", false));
    }

    static ClassroomActivity start() {
        ClassroomActivity activity = Robolectric.buildActivity(ClassroomActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassroomActivity.class)).setup().get();
        Ui.waitFor(() -> ClassRoomFragment.instance != null && ClassRoomFragment.instance.getView() != null);
        return activity;
    }

    /** Taps the view as a user can: it is shown and has a size. */
    static void tap(View view) {
        // the frame that lays out what changed since the last one
        org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(view.isShown());
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
    }

    /** The row the list shows on screen whose view with the id shows the text, once it shows it (scrolled to, as a user does). */
    static View shownRow(ListView list, int id, String text) {
        View[] found = {null};
        Ui.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView view = list.getChildAt(i).findViewById(id);
                if (view != null && text.equals(view.getText().toString())) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            if (list.getChildCount() > 0) {
                list.setSelection(list.getLastVisiblePosition() < list.getCount() - 1 ? list.getFirstVisiblePosition() + 1 : 0);
            }
            // the frame that lays out the rows scrolled to
            org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            return false;
        });
        return found[0];
    }

    /** The row of the list whose view with the id shows the text, once the list shows it. */
    static View rowWith(ListView list, int id, String text) {
        View[] found = {null};
        Ui.waitFor(() -> {
            ListAdapter adapter = list.getAdapter();
            if (adapter == null) return false;
            for (int i = 0; i < adapter.getCount(); i++) {
                if (adapter.getItem(i) == null && !(adapter.getItem(i) instanceof String)) continue;
                View row = adapter.getView(i, null, list);
                TextView view = row.findViewById(id);
                if (view != null && text.equals(view.getText().toString())) {
                    found[0] = row;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
