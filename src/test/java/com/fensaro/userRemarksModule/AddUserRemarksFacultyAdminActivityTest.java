/*
 * Robolectric tests of the screen that writes or edits a remark about users, reached from the
 * remarks list's add button. A test fills in the title, picks users through the search suggestions
 * popup and a category, taps the bound add button and confirms the dialog. The screen then
 * finishes and starts PublishUserRemarkService, whose handleIntent the test runs on the spot
 * before waiting for its toast and the list's reload. Static state matters here: ButterKnife's
 * static click-debounce flag is reset before each bound tap, and the attachment count is read from
 * a static JSON field on the screen. The helpers row, pick and openFromList are shared by the
 * tests.
 */
package com.fensaro.userRemarksModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.model.RemarkListFacultyAdminModel;
import com.fensaro.userRemarksModule.services.PublishUserRemarkService;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Write a remark about users, from the remarks list's add button, published in the background. */
@RunWith(RobolectricTestRunner.class)
public class AddUserRemarksFacultyAdminActivityTest {

    static View row(RecyclerView list, int position) {
        // Layout creates the rows; findViewByPosition returns null for a position that has no row
        // within the 4000-pixel height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        // Takes the row by adapter position, not by child index, so it stays correct if the list
        // has scrolled.
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Taps a button that ButterKnife binds: its click debouncer turns clicks back on with a post to the main looper,
     * which a test that ended before the looper ran may have left undone.
     */
    static void tapBound(View button) throws ReflectiveOperationException {
        // The field is static, hence the null target below; setting it to true lets the next click
        // through even if an earlier test left it false.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        button.performClick();
        // Running the main looper lets the debouncer's post re-enable clicks, and runs whatever
        // work the click itself posted.
        ShadowLooper.idleMainLooper();
    }

    /** The add screen as the list's add button starts it, with the types and categories loaded. */
    static AddUserRemarksFacultyAdminActivity openFromList() {
        // Uses the remarks list screen as its own tests open it.
        return openFromList(RemarksListFacultyAdminActivityTest.open());
    }

    static AddUserRemarksFacultyAdminActivity openFromList(RemarksListFacultyAdminActivity list) {
        list.floatingCreateRemarks.performClick();
        // The add button starts the screen for a result, so the Intent is taken from the
        // started-for-result queue.
        Intent intent = Shadows.shadowOf(list).getNextStartedActivityForResult().intent;
        AddUserRemarksFacultyAdminActivity activity = Robolectric.buildActivity(AddUserRemarksFacultyAdminActivity.class, intent).setup().get();
        // The three remark categories load asynchronously; the form is not used until they are
        // bound.
        Ui.waitFor(() -> activity.rvCategory.getAdapter().getItemCount() == 3);
        return activity;
    }

    @Test
    public void facultyWritesARemarkAboutAStudent() throws Exception {
        SignIn.as(SignIn.User.FACULTY);
        RemarksListFacultyAdminActivity list = RemarksListFacultyAdminActivityTest.open();
        AddUserRemarksFacultyAdminActivity activity = openFromList(list);

        activity.edtTitle.setText("Helped a classmate");
        activity.edtDescription.setText("Explained fractions to a friend.");
        activity.edtSearchUser.setText("Roh");
        // Exactly one user matches the typed prefix.
        Ui.waitFor(() -> activity.searchUserAdapter.getItemCount() == 1);
        // The suggestions appear in a PopupWindow, which the application's shadow records as the
        // latest.
        PopupWindow suggestions = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView results = suggestions.getContentView().findViewById(R.id.rvSearchResult);
        row(results, 0).performClick();
        assertEquals(1, activity.selectedUsers.size());
        // Index 2 is the third category. Tapping its title sets the category field.
        row(activity.rvCategory, 2).findViewById(R.id.txtTitle).performClick();
        assertEquals("Sports", activity.txtCategory.getText().toString());

        tapBound(activity.btnAdd);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the looper after confirming lets the screen finish and start the publishing
        // service.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        Intent publish = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PublishUserRemarkService.class.getName(), publish.getComponent().getClassName());
        // create() then handleIntent() runs the IntentService's work on the test thread, so its
        // upload and toast happen before the wait.
        Robolectric.buildIntentService(PublishUserRemarkService.class, publish).create().handleIntent();
        Ui.waitFor(() -> activity.getString(R.string.remark_published).equals(ShadowToast.getTextOfLatestToast()));

        // the list on screen reloads once the remark is published
        Ui.waitFor(() -> list.rvRemarkList.getAdapter().getItemCount() == 2);
        // The new remark is at position 0 of the refreshed list.
        View first = row(list.rvRemarkList, 0);
        assertEquals("Helped a classmate", ((TextView) first.findViewById(R.id.txtMessageNew)).getText().toString());
        assertEquals("Sports", ((TextView) first.findViewById(R.id.txtRemarkCategory)).getText().toString());
    }

    /** A photo taken for the remark goes to the camera as a content uri (from Android 7 a file uri leaving the app throws) and is attached. */
    @Test
    public void facultyAttachesACameraPhoto() {
        SignIn.as(SignIn.User.FACULTY);
        // as on a device, the public folders such as DCIM lie in the shared storage
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        AddUserRemarksFacultyAdminActivity activity = openFromList();
        // the user scrolls the form down to its attachment buttons
        for (int drags = 0; drags < 10 && !Ui.drawnWhole(activity.btnAddEventAttachmentImage); drags++) {
            Ui.drag(activity.findViewById(android.R.id.content), -400);
        }
        Ui.tap(activity.btnAddEventAttachmentImage);
        AlertDialog choices = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first entry of the choices dialog takes a photo.
        Ui.tap(choices.getListView().getChildAt(0));
        // the list takes a tap once its pressed state has shown
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        Intent camera = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        // The started Intent wraps the camera Intent in EXTRA_INTENT, and the camera Intent
        // carries the output URI in EXTRA_OUTPUT.
        Uri output = camera.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // The authority is the app's package name followed by ".provider".
        assertEquals(activity.getPackageName() + ".provider", output.getAuthority());
        // The result has no data Intent, since the camera writes the photo to the output URI it
        // was given.
        Shadows.shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        // Exactly one attachment is recorded for the photo.
        assertEquals(1, AddUserRemarksFacultyAdminActivity.attachmentsJson.length());
    }

    /** Types a name in the user search and picks the one match the suggestions show. */
    static void pick(AddUserRemarksFacultyAdminActivity activity, String name) {
        activity.edtSearchUser.setText(name);
        // Waits for exactly one result whose name starts with the typed text, so a stale result
        // list from the previous pick is not clicked.
        Ui.waitFor(() -> activity.searchUserResults.size() == 1 && activity.searchUserResults.get(0).getName().startsWith(name));
        PopupWindow suggestions = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Clicking the first suggestion adds that user to the selected list.
        row(suggestions.getContentView().findViewById(R.id.rvSearchResult), 0).performClick();
    }

    @Test
    public void facultyTakesBackAPickedUser() {
        SignIn.as(SignIn.User.FACULTY);
        AddUserRemarksFacultyAdminActivity activity = openFromList();
        pick(activity, "Rohan");
        pick(activity, "Meera");
        pick(activity, "Asha");

        // Deleting the first selected user leaves the other two.
        row(activity.rvSelectedUser, 0).findViewById(R.id.btnDeleteSelectedUser).performClick();
        assertEquals(2, activity.selectedUsers.size());
        // The remaining users keep their order: the second pick moves to position 0 and the third
        // to position 1.
        assertEquals("Meera Mehta", ((TextView) row(activity.rvSelectedUser, 0).findViewById(R.id.txtUserName)).getText().toString());
        assertEquals("Asha Rao", ((TextView) row(activity.rvSelectedUser, 1).findViewById(R.id.txtUserName)).getText().toString());
    }

    @Test
    public void aRemarkWithAPickedDocumentIsStillPublished() throws Exception {
        SignIn.as(SignIn.User.FACULTY);
        RemarksListFacultyAdminActivity list = RemarksListFacultyAdminActivityTest.open();
        AddUserRemarksFacultyAdminActivity activity = openFromList(list);
        activity.edtTitle.setText("Project report");
        pick(activity, "Rohan");
        // Index 0 picks the first category.
        row(activity.rvCategory, 0).findViewById(R.id.txtTitle).performClick();
        // the screen keeps a picked document as its content URI, which names no file the upload could compress
        activity.addDocumentUri(Uri.parse("content://com.android.providers.downloads.documents/document/42"));

        tapBound(activity.btnAdd);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the screen finish and start the publishing service before the service Intent is
        // taken.
        ShadowLooper.idleMainLooper();
        Intent publish = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Runs the publish with the content URI document attached; the toast below shows that
        // publishing still completes.
        Robolectric.buildIntentService(PublishUserRemarkService.class, publish).create().handleIntent();
        Ui.waitFor(() -> activity.getString(R.string.remark_published).equals(ShadowToast.getTextOfLatestToast()));
        // the list on screen reloads with it
        Ui.waitFor(() -> !list.remarks.isEmpty() && "Project report".equals(list.remarks.get(0).getTitle()));
    }

    @Test
    public void aRemarkNeedsATitleUsersAndACategory() throws Exception {
        SignIn.as(SignIn.User.FACULTY);
        AddUserRemarksFacultyAdminActivity activity = openFromList();

        tapBound(activity.btnAdd);
        // Validation checks the title first: with nothing filled in, only the title message shows.
        assertEquals(activity.getString(R.string.plz_add_title), ShadowToast.getTextOfLatestToast());
        activity.edtTitle.setText("Helped a classmate");
        tapBound(activity.btnAdd);
        // With the title filled in, the next missing field reported is the users.
        assertEquals(activity.getString(R.string.plz_select_users), ShadowToast.getTextOfLatestToast());
        // A failed check keeps the screen open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void facultyEditsTheirRemarkFromTheList() throws Exception {
        SignIn.as(SignIn.User.FACULTY);
        // An int userRemarkID extra of 1 opens the screen to edit that remark instead of writing a
        // new one.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), AddUserRemarksFacultyAdminActivity.class).putExtra("userRemarkID", 1);
        AddUserRemarksFacultyAdminActivity activity = Robolectric.buildActivity(AddUserRemarksFacultyAdminActivity.class, edit).setup().get();
        // The remark loads asynchronously into the form; a non-empty title means it has arrived.
        Ui.waitFor(() -> activity.edtTitle.getText().length() > 0);
        assertEquals("Science fair winner", activity.edtTitle.getText().toString());
        assertEquals("Academics", activity.txtCategory.getText().toString());
        assertEquals(1, activity.selectedUsers.size());
        // In edit mode the add button is labelled "update".
        assertEquals(activity.getString(R.string.update), activity.btnAdd.getText().toString());

        activity.edtTitle.setText("District science fair winner");
        tapBound(activity.btnAdd);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent publish = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildIntentService(PublishUserRemarkService.class, publish).create().handleIntent();
        // Editing ends with the updated message instead of the published one.
        Ui.waitFor(() -> activity.getString(R.string.remark_updated).equals(ShadowToast.getTextOfLatestToast()));

        // A freshly opened list loads from the server, so it shows the stored title.
        RemarksListFacultyAdminActivity list = RemarksListFacultyAdminActivityTest.open();
        List<String> titles = new ArrayList<>();
        for (RemarkListFacultyAdminModel.RemarksBean remark : list.remarks) titles.add(remark.getTitle());
        assertTrue(titles.contains("District science fair winner"));
        // The old title is gone, so the remark was changed in place, not added again.
        assertFalse(titles.contains("Science fair winner"));
    }

    @Test
    public void theRemarkToEditLoadsBehindTheProgress() {
        SignIn.as(SignIn.User.FACULTY);
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), AddUserRemarksFacultyAdminActivity.class).putExtra("userRemarkID", 1);
        // create() alone stops before the screen is fully shown, so the progress dialog is seen
        // while the remark is still loading.
        AddUserRemarksFacultyAdminActivity activity = Robolectric.buildActivity(AddUserRemarksFacultyAdminActivity.class, edit).create().get();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The latest dialog must be a ProgressDialog that is showing.
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());

        // the progress closes once the remark has filled the form
        Ui.waitFor(() -> activity.edtTitle.getText().length() > 0);
        Ui.settle();
    }
}
