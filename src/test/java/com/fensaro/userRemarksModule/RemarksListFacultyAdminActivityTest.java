/*
 * Tests the faculty/admin remarks list under Robolectric. A faculty user sees one remark and opens
 * its edit screen from the row's more menu. An admin deletes one of two remarks through a
 * confirmation dialog, and an admin filters the list by type from a bottom sheet. chooseFromMenu
 * reads the latest popup window, so each call must come right after the more button click that
 * shows that popup.
 */
package com.fensaro.userRemarksModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** List and manage remarks as faculty or admin, from the dashboard's user remarks card. */
@RunWith(RobolectricTestRunner.class)
public class RemarksListFacultyAdminActivityTest {

    /**
     * Starts the activity with an empty intent and waits for at least one row. A second call in
     * the same test builds a fresh instance, which reads the list again.
     */
    static RemarksListFacultyAdminActivity open() {
        RemarksListFacultyAdminActivity activity = Robolectric.buildActivity(RemarksListFacultyAdminActivity.class, new Intent()).setup().get();
        Ui.waitFor(() -> activity.rvRemarkList.getAdapter().getItemCount() > 0);
        return activity;
    }

    /**
     * Measures and lays the list out at 1080 by up to 4000 px, so that its visible rows are bound
     * before findViewByPosition looks them up.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps an entry of the menu the remark's more button opened. */
    static void chooseFromMenu(int entry) {
        // Takes the most recent popup window the application has shown, and assertNotNull fails
        // the test if the more button opened none. The entry is a child index in the popup's
        // content view, so 0 and 1 pick the first and second entries in the order the menu lays
        // them out.
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(menu);
        ((ViewGroup) menu.getContentView()).getChildAt(entry).performClick();
    }

    @Test
    public void facultySeesTheirRemarksAndOpensOneToEdit() {
        SignIn.as(SignIn.User.FACULTY);
        RemarksListFacultyAdminActivity activity = open();

        assertEquals(1, activity.rvRemarkList.getAdapter().getItemCount());
        View first = row(activity.rvRemarkList, 0);
        assertEquals("Science fair winner", text(first, R.id.txtMessageNew));
        assertEquals("Positive", text(first, R.id.txtRemarkType));
        // For a faculty user the create-remark button must be visible.
        assertEquals(View.VISIBLE, activity.floatingCreateRemarks.getVisibility());

        first.findViewById(R.id.moreOption).performClick();
        // Entry 0 must start AddUserRemarksFacultyAdminActivity with userRemarkID 1. The default
        // of 0 makes a missing extra fail the check.
        chooseFromMenu(0);
        Intent edit = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(AddUserRemarksFacultyAdminActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(1, edit.getIntExtra("userRemarkID", 0));
    }

    @Test
    public void adminDeletesARemark() {
        SignIn.as(SignIn.User.ADMIN);
        RemarksListFacultyAdminActivity activity = open();
        assertEquals(2, activity.rvRemarkList.getAdapter().getItemCount());
        View second = row(activity.rvRemarkList, 1);
        assertEquals("Late to class", text(second, R.id.txtMessageNew));

        second.findViewById(R.id.moreOption).performClick();
        // Entry 1 opens a confirmation dialog, and the next line presses its positive button to
        // confirm the delete.
        chooseFromMenu(1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the adapter drops from two items to one.
        Ui.waitFor(() -> activity.rvRemarkList.getAdapter().getItemCount() == 1);

        // A newly built instance must also show only one remark, so the delete outlasts the first
        // instance's adapter. The remaining remark is "Science fair winner".
        RemarksListFacultyAdminActivity reopened = open();
        assertEquals(1, reopened.rvRemarkList.getAdapter().getItemCount());
        assertEquals("Science fair winner", text(row(reopened.rvRemarkList, 0), R.id.txtMessageNew));
    }

    @Test
    public void adminFiltersTheListByType() {
        SignIn.as(SignIn.User.ADMIN);
        RemarksListFacultyAdminActivity activity = open();
        assertEquals(2, activity.rvRemarkList.getAdapter().getItemCount());

        Shadows.shadowOf(activity).clickMenuItem(R.id.action_filter);
        // The filter menu item loads three types into typeAdapter and expands the bottom sheet.
        Ui.waitFor(() -> activity.typeAdapter.getItemCount() == 3);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.bottomSheetBehavior.getState());
        ((CheckBox) row(activity.rvType, 1).findViewById(R.id.cb_role)).setChecked(true);
        // Checking the box of the type at position 1 already writes "Negative" into txtType,
        // before Apply is pressed.
        assertEquals("Negative", activity.txtType.getText().toString());
        activity.btnApply.performClick();

        // After Apply only the remark of that type remains, "Late to class".
        Ui.waitFor(() -> activity.rvRemarkList.getAdapter().getItemCount() == 1);
        assertEquals("Late to class", text(row(activity.rvRemarkList, 0), R.id.txtMessageNew));
    }
}
