/*
 * Tests the message template list under Robolectric as a faculty user. open() builds
 * TemplateListingActivity and waits for its adapter to fill, and rowWith() lays out the list's
 * static RecyclerView to find a row by title. Create and edit go through AddEditTemplateActivity,
 * built by hand from the intent the list recorded; its result intent is handed back with
 * receiveResult so the list reloads. Picking a row finishes the list with the template's title and
 * description, the row's popup menu edits or deletes, and the search filters until its close
 * button clears it.
 */
package com.fensaro.calenderModule.templetModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Manage message templates, from AddEvent's template button (a result of request 9001). */
@RunWith(RobolectricTestRunner.class)
public class TemplateListingActivityTest {

    /** The screens' last answers arrive before the next test starts (late, they would run in a later test). */
    @After
    public void answersArrived() {
        // Settling after each test makes queued answers run now instead of inside the next test.
        Ui.settled();
    }

    static TemplateListingActivity open() {
        TemplateListingActivity activity = Robolectric.buildActivity(TemplateListingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TemplateListingActivity.class)).setup().get();
        // The list loads asynchronously; a non-empty adapter shows the first answer has been
        // applied.
        Ui.waitFor(() -> activity.templateAdapter.getItemCount() > 0);
        return activity;
    }

    /** The row showing the title, or null. */
    static View rowWith(RecyclerView list, String title) {
        // Measuring to 1080 wide and up to 8000 tall, then laying out, gives the list room to bind
        // every row, so findViewByPosition returns rows that would otherwise be off screen and
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 8000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.getLayoutManager().findViewByPosition(i);
            // A position whose row is still unbound is skipped; null comes back when no bound row
            // shows the title.
            if (row != null && title.equals(((TextView) row.findViewById(R.id.txtExampleTitle)).getText().toString())) return row;
        }
        return null;
    }

    /** Opens the row's menu and taps its edit or delete entry. */
    static void menu(View row, int entry) {
        row.findViewById(R.id.imgMore).performClick();
        // The menu is a PopupWindow outside the activity's view tree, so its entry is found
        // through the latest popup the application shadow recorded.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(entry).performClick();
    }

    @Test
    public void facultyPicksATemplateForTheMessage() {
        SignIn.as(SignIn.User.FACULTY);
        TemplateListingActivity activity = open();
        // recyclerView is static, so it is read through the class.
        View admins = rowWith(TemplateListingActivity.recyclerView, "Holiday notice");
        // The more menu of Holiday notice is hidden for this user, but tapping the row still picks
        // the template.
        assertEquals(View.GONE, admins.findViewById(R.id.imgMore).getVisibility());

        admins.findViewById(R.id.linearTemplateContainer).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // Picking finishes the list with RESULT_OK, and the title and description travel as extras
        // for the caller.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("Holiday notice", shadow.getResultIntent().getStringExtra("title"));
        assertEquals("The school stays closed tomorrow.", shadow.getResultIntent().getStringExtra("description"));
    }

    @Test
    public void facultyCreatesATemplateAndTheListShowsIt() {
        SignIn.as(SignIn.User.FACULTY);
        TemplateListingActivity list = open();
        list.createButton.performClick();
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        AddEditTemplateActivity add = Robolectric.buildActivity(AddEditTemplateActivity.class, started.intent).setup().get();

        // An empty title is rejected with a toast, and the screen stays open.
        add.findViewById(R.id.btnAddTemplate).performClick();
        assertEquals("Please enter title", ShadowToast.getTextOfLatestToast());
        add.titleEditText.setText("Fees due");
        add.descriptionEditText.setText("Please pay the term fees by Friday.");
        assertEquals("43/1", add.descriptionCountView.getText().toString());
        add.findViewById(R.id.btnAddTemplate).performClick();
        // Creation is asynchronous; the toast is read once the screen has finished.
        Ui.waitFor(add::isFinishing);
        assertEquals("Template created", ShadowToast.getTextOfLatestToast());

        // Handing the add screen's result back is what makes the list reload and show the new row,
        // whose more menu is visible for a template this user created.
        shadowOf(list).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        Ui.waitFor(() -> rowWith(TemplateListingActivity.recyclerView, "Fees due") != null);
        assertEquals(View.VISIBLE, rowWith(TemplateListingActivity.recyclerView, "Fees due").findViewById(R.id.imgMore).getVisibility());
    }

    @Test
    public void facultyEditsAndDeletesOwnTemplate() {
        SignIn.as(SignIn.User.FACULTY);
        TemplateListingActivity list = open();
        menu(rowWith(TemplateListingActivity.recyclerView, "Parent meeting"), R.id.tvElementDiscussionListEdit);
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        AddEditTemplateActivity edit = Robolectric.buildActivity(AddEditTemplateActivity.class, started.intent).setup().get();
        // The edit screen opens filled with the row's current title.
        assertEquals("Parent meeting", edit.titleEditText.getText().toString());
        edit.titleEditText.setText("Parent teacher meeting");
        edit.findViewById(R.id.btnAddTemplate).performClick();
        Ui.waitFor(edit::isFinishing);
        shadowOf(list).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        Ui.waitFor(() -> rowWith(TemplateListingActivity.recyclerView, "Parent teacher meeting") != null);

        menu(rowWith(TemplateListingActivity.recyclerView, "Parent teacher meeting"), R.id.tvElementDiscussionListDelete);
        // Delete asks for confirmation in an AlertDialog that shows asynchronously; the positive
        // button confirms it.
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting also for Holiday notice to remain shows that the reload finished and removed
        // only the edited template.
        Ui.waitFor(() -> rowWith(TemplateListingActivity.recyclerView, "Parent teacher meeting") == null
                && rowWith(TemplateListingActivity.recyclerView, "Holiday notice") != null);
        // The old title must be gone too, so the edit replaced the row instead of adding one.
        assertNull(rowWith(TemplateListingActivity.recyclerView, "Parent meeting"));
    }

    /** Close, tapped on a one-letter search, clears it: every template shows again. */
    @Test
    public void closingAOneLetterSearchShowsEveryTemplate() {
        SignIn.as(SignIn.User.FACULTY);
        TemplateListingActivity list = open();
        // The search field opens from imgSearch; the one letter narrows the list to a single
        // template.
        Ui.tap(list.findViewById(R.id.imgSearch));
        ((TextView) list.findViewById(R.id.etTempletSearch)).setText("P");
        Ui.waitFor(() -> list.templateAdapter.getItemCount() == 1);
        Ui.tap(list.findViewById(R.id.imgClose));
        // Close empties the field and the filter, bringing both templates back.
        Ui.waitFor(() -> list.templateAdapter.getItemCount() == 2);
        assertEquals("", ((TextView) list.findViewById(R.id.etTempletSearch)).getText().toString());
    }
}
