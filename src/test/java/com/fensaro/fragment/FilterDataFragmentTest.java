/*
 * Drives the directory's audience filter in both of the screens that host it in a bottom sheet,
 * SearchUserProfileActivity and TempActivity. openFilter starts the search screen and raises the
 * sheet from its menu. pick then chooses a row in whichever selection dialog a dropdown click last
 * opened and confirms it. A class can only be picked after a standard, because the class dropdown
 * answers with a toast while no standard is chosen, as the last test checks. Each test signs in as
 * an admin before starting a screen.
 */
package com.fensaro.fragment;

import static com.fensaro.userDirectoryModule.activity.DirectoryScreens.click;
import static com.fensaro.userDirectoryModule.activity.DirectoryScreens.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fensaro.activity.TempActivity;
import com.fensaro.userDirectoryModule.activity.SearchUserProfileActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The directory's audience filter (department, class, subjects) counts the matching members. */
@RunWith(RobolectricTestRunner.class)
public class FilterDataFragmentTest {

    /** The search screen's filter action opens the sheet that holds the filter. */
    private static SearchUserProfileActivity openFilter() {
        SearchUserProfileActivity search = start(SearchUserProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchUserProfileActivity.class));
        shadowOf(search).clickMenuItem(R.id.action_filter);
        Ui.waitFor(() -> true);
        // The sheet must already be fully expanded after the menu click; a sheet still moving
        // would fail this check.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(search.findViewById(R.id.cardViewBottomSheet)).getState());
        return search;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks the text of the dialog row that shows the label, then the dialog's OK. */
    private static void pick(String label) {
        // The latest dialog is the one opened by the dropdown click just before, so pick must
        // follow that click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.lvDialogClass);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is made through adapter.getView with no recycled view, not read from the
            // list's children, so this works even though the dialog's ListView was never laid out.
            // The click then relies on getView attaching the listener to the text view.
            TextView row = list.getAdapter().getView(i, null, list).findViewById(R.id.tvElementFacultyName);
            // contentEquals compares the label with the row's CharSequence directly, so styled
            // text still matches by its characters.
            if (label.contentEquals(row.getText())) {
                click(row);
                click(dialog.findViewById(R.id.tvDialogClassOK));
                return;
            }
        }
        // The loop ended without a matching row, so the test fails and names the missing label.
        throw new AssertionError("no row " + label);
    }

    @Test
    public void classFilterCountsItsMembers() {
        SignIn.as(SignIn.User.ADMIN);
        SearchUserProfileActivity search = openFilter();
        View filter = search.findViewById(R.id.frameContainer);
        // The department is already "Primary" before any choice is made.
        assertEquals("Primary", text(filter, R.id.txtDropDownDepartment));

        click(filter.findViewById(R.id.txtDropDownStandard));
        pick("Class 1");
        click(filter.findViewById(R.id.txtDropDownClass));
        pick("Class 1 A");

        // The class text adds ", " after each chosen class, so picking only "Class 1 A" reads
        // "Class 1 A, ".
        assertEquals("Class 1 A, ", text(filter, R.id.txtDropDownClass));
        // Class 1 A: the student, the parent and the class teacher
        assertEquals("3 Member Selected 0, Parent Selected", text(filter, R.id.txtAudienceData));
        click(filter.findViewById(R.id.btnFilterSubmit));
        // Submitting the filter collapses the sheet again.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(search.findViewById(R.id.cardViewBottomSheet)).getState());
    }

    /** TempActivity, the other host of the filter: its button raises the filter in its sheet. */
    @Test
    public void theHostsButtonRaisesTheFilterInItsSheet() {
        SignIn.as(SignIn.User.ADMIN);
        TempActivity host = start(TempActivity.class, new Intent(RuntimeEnvironment.getApplication(), TempActivity.class));
        View sheet = host.findViewById(R.id.cardViewBottomSheet);
        // The host shows the filter after the fab tap, once the sheet has stopped moving.
        Ui.tap(host.findViewById(R.id.fab));
        Ui.sheetSettled(sheet);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet).getState());
        View department = host.findViewById(R.id.txtDropDownDepartment);
        // The department field is looked up on the whole host, then checked against the sheet's
        // area, so the filter must be drawn inside the sheet and not merely present in the layout.
        assertEquals("Primary", text(host.findViewById(R.id.frameContainer), R.id.txtDropDownDepartment));
        Ui.assertDrawnInside(sheet, department);
    }

    @Test
    public void classNeedsAStandardFirst() {
        SignIn.as(SignIn.User.ADMIN);
        View filter = openFilter().findViewById(R.id.frameContainer);
        click(filter.findViewById(R.id.txtDropDownClass));
        // Clicking the class dropdown with no standard chosen shows the please_select_standard
        // toast instead of a dialog.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.please_select_standard), ShadowToast.getTextOfLatestToast());
    }
}
