/*
 * Robolectric tests that walk from the classrooms screen into one class: its tabs, its member
 * list, its edit form, removing a member and a test leaderboard. openClass taps a class card on
 * the member's list, and memberList goes on from the detail screen's title; shownEditItem,
 * memberRow and choose wait for, or tap, what the screens show once the server answers. Each
 * helper asserts which activity was started and builds it from the recorded intent, since
 * Robolectric only records a start. Preferences and the signed-in user are shared state, so tests
 * set them before opening screens and settle pending answers after each test.
 */
package com.fensaro.classroom;

import static com.fensaro.classroom.ClassroomActivityTest.rowWith;
import static com.fensaro.classroom.ClassroomActivityTest.start;
import static com.fensaro.classroom.ClassroomActivityTest.shownRow;
import static com.fensaro.classroom.ClassroomActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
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
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.storage.prefs.PrefsHelper;

/**
 * A class card opens the class with its tabs, its title the member list (where its admin removes a member),
 * its test tab the leaderboard; its owner edits it from the class details and from its member list.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassRoomDetaiilActivityTest {

    @After
    public void answersArrive() {
        // Lets pending server answers finish so none of them lands in the next test.
        Ui.settle();
    }

    @Test
    public void studentOpensOwnClassWithItsTabs() {
        SignIn.as(SignIn.User.STUDENT);
        ClassRoomDetaiilActivity detail = openClass("Class 1 A");
        assertEquals("Class 1 A", ((TextView) detail.findViewById(R.id.tvActionBarTitle)).getText().toString());
        ViewPager tabs = detail.findViewById(R.id.pager_class_detail);
        // The adapter is only set once the class data has arrived, so the tab count is read after
        // waiting for it.
        Ui.waitFor(() -> tabs.getAdapter() != null);
        assertEquals(3, tabs.getAdapter().getCount());
    }

    @Test
    public void ownerRenamesClassRoomFromItsDetails() {
        SignIn.as(SignIn.User.FACULTY);
        // Preferences are set before the screen is built so they are in place during its setup.
        PrefsHelper.put("class_id", "11");
        PrefsHelper.put("is_member", true);
        PrefsHelper.put("is_admin", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberDetailActivity.class);
        intent.putExtra("class_id", "11");
        intent.putExtra("class_name", "Science Club");
        MemberDetailActivity details = Robolectric.buildActivity(MemberDetailActivity.class, intent).setup().get();
        TextView members = details.findViewById(R.id.fragment_profile_edit_members_count);
        // A member count of 1 shows the class details have loaded before the edit button is
        // pressed.
        Ui.waitFor(() -> "1".equals(members.getText().toString()));

        details.findViewById(R.id.fragment_btn_edit_profile).performClick();
        // The edit button only records an intent; the form is built from that intent so it gets
        // the extras the details screen put in.
        Intent edit = shadowOf(details).getNextStartedActivity();
        EditClassRoomActivity form = Robolectric.buildActivity(EditClassRoomActivity.class, edit).setup().get();
        assertEquals("Science Club", ((EditText) form.findViewById(R.id.etClassName)).getText().toString());
        ((EditText) form.findViewById(R.id.etClassName)).setText("Science and Nature Club");
        form.findViewById(R.id.btnSaveClass).performClick();

        Ui.waitFor(form::isFinishing);
        assertEquals("Class room updated", ShadowToast.getTextOfLatestToast());
        // After saving, the new name is expected in the class_room_name preference as well as in
        // the toast.
        assertEquals("Science and Nature Club", PrefsHelper.get("class_room_name", ""));
    }

    @Test
    public void studentSeesClassMembersFromClassTitle() {
        SignIn.as(SignIn.User.STUDENT);
        // A fresh RoboMenu is passed only because memberList needs one; this test does not use its
        // items.
        MemberListActivity list = memberList("Class 1 A", new RoboMenu(RuntimeEnvironment.getApplication()));
        RecyclerView members = list.findViewById(R.id.rvMemberList);
        Ui.waitFor(() -> members.getAdapter() != null && members.getVisibility() == View.VISIBLE);
        // Measuring and laying out at 480x2000 px makes the RecyclerView bind its rows as
        // children, and the tall height leaves room for both members.
        members.measure(0, 0);
        members.layout(0, 0, 480, 2000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < members.getChildCount(); i++) {
            names.add(((TextView) members.getChildAt(i).findViewById(R.id.textView)).getText().toString());
        }
        assertEquals(Arrays.asList("Vikram Nair", "Rohan Mehta"), names);
        // Settles here as well, so member list answers still pending finish inside this test.
        Ui.settle();
    }

    @Test
    public void classAdminEditsTheClassFromItsMemberList() {
        SignIn.as(SignIn.User.FACULTY);
        RoboMenu menu = new RoboMenu(RuntimeEnvironment.getApplication());
        // The same menu goes to memberList and to shownEditItem, so the edit item is found in
        // whichever menu the screen made visible.
        MemberListActivity list = memberList("Science Club", menu);
        list.onOptionsItemSelected(shownEditItem(list, menu));

        Intent intent = shadowOf(list).getNextStartedActivity();
        EditClassRoomActivity form = Robolectric.buildActivity(EditClassRoomActivity.class, intent).setup().get();
        assertEquals("Science Club", ((EditText) form.findViewById(R.id.etClassName)).getText().toString());
        // The keywords are expected joined with ", " and ending with a trailing separator.
        assertEquals("science, experiments, ", ((EditText) form.findViewById(R.id.etClassKeywords)).getText().toString());
        assertTrue(((RadioButton) form.findViewById(R.id.rbPublic)).isChecked());
        ((EditText) form.findViewById(R.id.etClassDescription)).setText("Experiments, projects and a science fair");
        // tap, unlike performClick, first runs a frame and asserts that the button is shown with a
        // size.
        tap(form.findViewById(R.id.btnSaveClass));
        Ui.waitFor(form::isFinishing);
        assertEquals("Class room updated", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void classAdminRemovesAMember() {
        // A student first joins the club so that it has a second member to remove.
        SignIn.as(SignIn.User.STUDENT);
        start();
        ClassRoomFragment.instance.viewPager.setCurrentItem(1);
        ClassRoomListFragment others = (ClassRoomListFragment) ClassRoomFragment.instance.adapter.getFragment(1);
        rowWith(others.classList, R.id.tvClassRoomName, "Science Club").findViewById(R.id.btn_join_class).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.waitFor(() -> "You have joined Science Club".equals(ShadowToast.getTextOfLatestToast()));
        Ui.settle();

        // The signed-in user is switched to the faculty account before its member list is opened.
        SignIn.as(SignIn.User.FACULTY);
        MemberListActivity list = memberList("Science Club", new RoboMenu(RuntimeEnvironment.getApplication()));
        RecyclerView members = list.findViewById(R.id.rvMemberList);
        // Tapping a member's image opens a popup menu for that member, from which choose picks
        // Remove.
        tap(memberRow(members, "Rohan Mehta").findViewById(R.id.ivImage));
        choose("Remove");

        Ui.waitFor(() -> "Rohan Mehta is removed from Science Club".equals(ShadowToast.getTextOfLatestToast()));
        Ui.settle();
        // memberRow waits until the remaining member is shown, so the count is read after the list
        // has refreshed.
        memberRow(members, "Vikram Nair");
        assertEquals(1, members.getAdapter().getItemCount());
    }

    /** The details screen of one of the member's classes, opened from the classrooms screen by the class's card where it is drawn. */
    static ClassRoomDetaiilActivity openClass(String className) {
        ClassroomActivity classrooms = start();
        ListView mine = classrooms.findViewById(R.id.list_youtab);
        // The tap goes to the card's content layout of a row found on screen, scrolled to if
        // needed.
        tap(shownRow(mine, R.id.tvClassRoomName, className).findViewById(R.id.fl_main_content_layout));
        Intent intent = shadowOf(classrooms).getNextStartedActivity();
        // Asserts the started activity is the detail screen before building it from that same
        // intent.
        assertEquals(ClassRoomDetaiilActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ClassRoomDetaiilActivity.class, intent).setup().get();
    }

    /**
     * The member list of one of the member's classes, opened from the classrooms screen by the class's card and title,
     * with the toolbar menu given.
     */
    static MemberListActivity memberList(String className, RoboMenu menu) {
        ClassRoomDetaiilActivity detail = openClass(className);
        // Tapping the class title on the detail screen starts the member list.
        tap(detail.findViewById(R.id.llClassTitle));
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(MemberListActivity.class.getName(), open.getComponent().getClassName());
        // The controller is advanced step by step so the test menu can be handed over between
        // create and start.
        ActivityController<MemberListActivity> controller = Robolectric.buildActivity(MemberListActivity.class, open).create();
        MemberListActivity list = controller.get();
        // the toolbar menu is there before the answer on a device (its first frame); here its frame may come later
        list.onCreateOptionsMenu(menu);
        // The remaining lifecycle steps run after the menu is in place; visible attaches the
        // window so views can report being shown.
        controller.start().postCreate(null).resume().visible();
        return list;
    }

    /**
     * The edit item once the screen shows it: in the test's menu (the first frame's on a device, before any answer) or in
     * the toolbar's, which Robolectric may make before or after the answer arrives.
     */
    static MenuItem shownEditItem(MemberListActivity list, RoboMenu menu) {
        // A one-element array lets the lambda hand its result out, since a lambda can only capture
        // effectively final locals.
        MenuItem[] shown = {null};
        Ui.waitFor(() -> {
            // editItem is a private field of the screen, read by reflection.
            MenuItem last = ReflectionHelpers.getField(list, "editItem");
            // The test menu's item wins if it is visible, else the screen's own item if visible;
            // otherwise null keeps the wait going.
            shown[0] = menu.findItem(R.id.action_edit).isVisible() ? menu.findItem(R.id.action_edit) : last.isVisible() ? last : null;
            return shown[0] != null;
        });
        return shown[0];
    }

    /** The row the member list shows for the member, once it shows it. */
    private static View memberRow(RecyclerView members, String name) {
        View[] found = {null};
        Ui.waitFor(() -> {
            // Only rows currently bound as children are searched, so a member scrolled off screen
            // is not found and the wait goes on.
            for (int i = 0; i < members.getChildCount(); i++) {
                if (name.equals(((TextView) members.getChildAt(i).findViewById(R.id.textView)).getText().toString())) {
                    found[0] = members.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Taps the item with the title in the popup menu shown last. */
    private static void choose(String title) {
        // Reads the last popup window the application showed, which must still be showing.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Runs 20 ms of main looper time so the popup's list lays out its rows before they are
        // read.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        ListView items = listIn(popup.getContentView());
        for (int i = 0; i < items.getChildCount(); i++) {
            // Children cover only visible rows, so the adapter position is the first visible
            // position plus i: with the first visible at 2, child 1 is position 3.
            int position = items.getFirstVisiblePosition() + i;
            if (title.equals(((MenuItem) items.getItemAtPosition(position)).getTitle().toString())) {
                View row = items.getChildAt(i);
                // The row is clicked only if it is shown with a nonzero size, as a user could tap
                // it.
                assertTrue(row.isShown() && row.getWidth() > 0 && row.getHeight() > 0);
                items.performItemClick(row, position, items.getItemIdAtPosition(position));
                return;
            }
        }
        // Reached when no visible row has the title.
        throw new AssertionError("no menu item " + title);
    }

    /**
     * Depth-first search of the view tree for the first ListView; returns null if there is none.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = listIn(((ViewGroup) view).getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }

    @Test
    public void teacherSeesTheLeaderboardOfAClassTest() {
        SignIn.as(SignIn.User.FACULTY);
        ClassRoomDetaiilActivity detail = openClass("Class 1 A");
        // Waits for the test dashboard list to exist and its adapter to hold three tests, since
        // the view may only appear once its tab is made.
        Ui.waitFor(() -> detail.findViewById(R.id.lvtestdeshboard) != null
                && ((ListView) detail.findViewById(R.id.lvtestdeshboard)).getAdapter() != null
                && ((ListView) detail.findViewById(R.id.lvtestdeshboard)).getAdapter().getCount() == 3);
        ListView tests = detail.findViewById(R.id.lvtestdeshboard);
        for (int i = 0; i < tests.getAdapter().getCount(); i++) {
            // Rows come straight from the adapter rather than the screen, so a row off screen can
            // still be clicked; every row named Science Weekly Test gets its button pressed.
            View row = tests.getAdapter().getView(i, null, tests);
            if ("Science Weekly Test".equals(((TextView) row.findViewById(R.id.tvExamNameTestDesh)).getText().toString())) {
                row.findViewById(R.id.btStartTestDesh).performClick();
            }
        }

        // Waits until the detail screen starts the helper activity, then builds it from that
        // intent to read the leaderboard.
        Intent insightsIntent = Ui.waitForStart(detail, FragmentHelperActivity.class);
        FragmentHelperActivity insights = Robolectric.buildActivity(FragmentHelperActivity.class, insightsIntent).setup().get();
        ListView ranking = insights.findViewById(R.id.lvLeaderboard);
        // Exactly one entry is expected in the ranking.
        Ui.waitFor(() -> ranking.getAdapter() != null && ranking.getAdapter().getCount() == 1);
        View first = ranking.getAdapter().getView(0, null, ranking);
        assertEquals("Rohan Mehta", ((TextView) first.findViewById(R.id.tvNameAdmin)).getText().toString());
        Ui.settle();
    }
}
