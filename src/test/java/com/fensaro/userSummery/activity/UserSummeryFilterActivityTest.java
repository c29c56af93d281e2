/*
 * Tests the user summary screens that open from the directory search screen's summary card. They
 * cover class strength and teachers per department, staff listed by role and searched, and a
 * details screen that is recreated and then left before its lists arrive. Screens open through the
 * DirectoryScreens helpers: start launches one, click taps a view, and next returns the activity
 * the given one started. rowWith finds the list row whose text view holds a given string.
 * popupList and find locate a spinner's drop-down by walking the windows Robolectric's window
 * manager holds, newest first.
 */
package com.fensaro.userSummery.activity;

import static com.fensaro.userDirectoryModule.activity.DirectoryScreens.click;
import static com.fensaro.userDirectoryModule.activity.DirectoryScreens.next;
import static com.fensaro.userDirectoryModule.activity.DirectoryScreens.rowWith;
import static com.fensaro.userDirectoryModule.activity.DirectoryScreens.start;
import static com.fensaro.userDirectoryModule.activity.DirectoryScreens.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fensaro.userDirectoryModule.activity.SearchUserProfileActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Class strength and teachers, and the staff members by role (user summary). */
@RunWith(RobolectricTestRunner.class)
public class UserSummeryFilterActivityTest {

    /** The search screen's "user summary" card opens the summary. */
    private static UserSummeryFilterActivity openSummary() {
        // Starts the search screen with an explicit intent and clicks its summary card. It then
        // returns the summary activity that the click started.
        SearchUserProfileActivity search = start(SearchUserProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchUserProfileActivity.class));
        click(search.findViewById(R.id.cardViewUserSummery));
        return next(search, UserSummeryFilterActivity.class);
    }

    @Test
    public void departmentsClassesShowTheirStudentsAndTeachers() {
        SignIn.as(SignIn.User.ADMIN);
        UserSummeryFilterActivity summary = openSummary();
        // The department spinner fills after the screen opens, so the test waits for "Primary"
        // before opening the spinner.
        Ui.waitFor(() -> "Primary".equals(text(summary, R.id.spDepartmentName)));
        click(summary.findViewById(R.id.spDepartmentName));
        // A spinner's choices show in a separate popup window rather than in the activity's view
        // tree, so they are looked up through the window manager.
        ListView departments = popupList(summary);
        // A null view with position 0 and id 0 picks the first department, as a tap on it would.
        departments.performItemClick(null, 0, 0);

        View row = rowWith(summary.findViewById(R.id.recyclerViewClassList), R.id.txtClassRoomName, "Class 1 A");
        assertEquals("1", ((TextView) row.findViewById(R.id.txtTotalStudentInClass)).getText().toString());
        // The teacher line is the classTeacher string, then ": ", then the name. The student count
        // for "Class 1 A" reads "1".
        assertEquals(summary.getString(R.string.classTeacher) + ": Vikram Nair",
                ((TextView) row.findViewById(R.id.txtClassroomTeacherName)).getText().toString());
        click(row);

        UserSummeryDetailsActivity details = next(summary, UserSummeryDetailsActivity.class);
        // Page 0 lists the class's students. The strength label then reads the TotalStudents_
        // string, a space and the count, here "1".
        rowWith(details.findViewById(R.id.recycleViewContentListing), R.id.txtSearchItem, "Rohan Mehta");
        Ui.waitFor(() -> (details.getString(R.string.TotalStudents_) + " 1").equals(text(details, R.id.txtContentTotalStrength)));

        // the class's subjects show in the sheet over the page, which its close button takes away
        click(details.findViewById(R.id.txtShowSubjects));
        Ui.sheetSettled(details.bottomSheetSubjects);
        RecyclerView subjects = details.findViewById(R.id.recyclerViewSubjects);
        // Exactly one subject row is bound. Both it and the close button must be drawn inside the
        // sheet's bounds before the close button is tapped where it is drawn.
        assertEquals(1, subjects.getChildCount());
        TextView mathematics = subjects.getChildAt(0).findViewById(R.id.txtTypes);
        assertEquals("Mathematics", mathematics.getText().toString());
        Ui.assertDrawnInside(details.bottomSheetSubjects, mathematics);
        Ui.assertDrawnInside(details.bottomSheetSubjects, details.btnCloseBottomSheet);
        Ui.tap(details.btnCloseBottomSheet);
        Ui.sheetSettled(details.bottomSheetSubjects);
        // Closing leaves the sheet collapsed, not hidden.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, details.bottomSheetBehavior.getState());

        ((ViewPager) details.findViewById(R.id.pager)).setCurrentItem(1);
        // The pager's second page has two lists: "Vikram Nair" appears both as class teacher and
        // as subject teacher.
        rowWith(details.findViewById(R.id.recycleViewClassTeacher), R.id.txtSearchItem, "Vikram Nair");
        View subjectTeacher = rowWith(details.findViewById(R.id.recycleViewSubjectTeacher), R.id.txtSearchItem, "Vikram Nair");
        // The subject teacher's row holds exactly one class entry in llClassContainer.
        assertEquals(1, ((android.view.ViewGroup) subjectTeacher.findViewById(R.id.llClassContainer)).getChildCount());
        // On this page the strength label switches to the TotalMembers_ string with a count of 1.
        Ui.waitFor(() -> (details.getString(R.string.TotalMembers_) + " 1").equals(text(details, R.id.txtContentTotalStrength)));
    }

    /** The classes of the department the spinner shows list at once, and its name goes to a class's details. */
    @Test
    public void theShownDepartmentsClassesListWithoutAPick() {
        SignIn.as(SignIn.User.ADMIN);
        UserSummeryFilterActivity summary = openSummary();
        // No department is picked here. The spinner's shown department, "Primary", must already
        // list its three classes.
        RecyclerView classes = summary.findViewById(R.id.recyclerViewClassList);
        View row = rowWith(classes, R.id.txtClassRoomName, "Class 1 A");
        assertEquals("Primary", text(summary, R.id.spDepartmentName));
        assertEquals(3, classes.getAdapter().getItemCount());
        click(row);
        UserSummeryDetailsActivity details = next(summary, UserSummeryDetailsActivity.class);
        // The department name shown on the summary screen is carried into the class details.
        assertEquals("Primary", text(details, R.id.txtContentDepartmentName));
    }

    @Test
    public void staffMembersAreListedByRoleAndSearched() {
        SignIn.as(SignIn.User.ADMIN);
        UserSummeryFilterActivity summary = openSummary();
        // Clicks the text view inside the "Staff Members" role row, rather than the row itself.
        click(rowWith(summary.findViewById(R.id.rvSelectRoles), R.id.txtElementName, summary.getString(R.string.Staff_Members))
                .findViewById(R.id.txtElementName));

        // With the staff role chosen, the same list shows roles such as "Faculty" as rows.
        View faculty = rowWith(summary.findViewById(R.id.recyclerViewClassList), R.id.txtClassRoomName, "Faculty");
        click(faculty);
        UserSummeryDetailsActivity details = next(summary, UserSummeryDetailsActivity.class);
        RecyclerView staff = details.findViewById(R.id.recycleViewStaffListing);
        rowWith(staff, R.id.txtSearchItem, "Vikram Nair");

        // A SearchQueryListener is built on the details screen and fed "asha" directly, skipping
        // the search view. No staff member matches, so the staff list must empty.
        new SearchQueryListener(details).onQueryTextChange("asha");
        Ui.waitFor(() -> staff.getAdapter().getItemCount() == 0);
    }

    /** A class's details turned (made again) and left before its lists come back: the answers find the pages gone. */
    @Test
    public void leavingAClassBeforeItsListsComeBack() {
        SignIn.as(SignIn.User.ADMIN);
        // Builds the details intent by hand with id "1", listType "1" and departmentName
        // "Primary".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserSummeryDetailsActivity.class);
        intent.putExtra("id", "1");
        intent.putExtra("listType", "1");
        intent.putExtra("departmentName", "Primary");
        ActivityController<UserSummeryDetailsActivity> shown = Robolectric.buildActivity(UserSummeryDetailsActivity.class, intent).setup();
        Ui.settle(false);
        Bundle state = new Bundle();
        // Pauses, stops, saves state into the bundle and destroys the first instance, the same
        // sequence the system runs when an activity is recreated.
        shown.pause().stop().saveInstanceState(state).destroy();
        // the restored pages ask for their lists as they start; back comes before any answer is handled
        ActivityController<UserSummeryDetailsActivity> turned = Robolectric.buildActivity(UserSummeryDetailsActivity.class, intent).create(state).start();
        // Creating from the saved bundle restores both pager fragments, so two fragments exist
        // before any list answer is handled.
        assertEquals(2, turned.get().getSupportFragmentManager().getFragments().size());
        // Back is pressed while the restored pages still wait for their lists. The stop, destroy
        // and final settle let those answers arrive after the pages are gone. The test passes as
        // long as nothing throws.
        turned.get().onBackPressed();
        turned.stop().destroy();
        Ui.settle(false);
    }

    /** The list of the drop-down the screen shows last. */
    private static ListView popupList(UserSummeryFilterActivity activity) {
        // The window manager shadow lists the root views added as windows in the order they were
        // added. Scanning from the end therefore picks the most recently shown drop-down.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getSystemService(WindowManager.class))).getViews();
        for (int i = views.size() - 1; i >= 0; i--) {
            ListView list = find(views.get(i));
            if (list != null) return list;
        }
        // Fails the test when no window holds a ListView anywhere in its tree.
        throw new AssertionError("no drop-down is showing");
    }

    /**
     * Searches the view tree depth first and returns the first ListView it meets, or null if there
     * is none.
     */
    private static ListView find(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
