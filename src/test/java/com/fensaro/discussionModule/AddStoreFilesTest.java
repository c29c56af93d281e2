/*
 * Checks AddDiscussion in store mode, opened with store_id, class_id and check true as the store's
 * material list opens it, where files are added without a title. A picked document is confirmed
 * from the done menu item, the screen finishes and starts UploadStoreFileService, and the test
 * creates that service itself and polls the backend's material list until the file appears. A
 * second test shows that done without any file is refused. After each test Ui.settled lets late
 * answers arrive before the next test starts.
 */
package com.fensaro.discussionModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fensaro.services.UploadStoreFileService;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/**
 * Add files to a class's material store, from the add button of the store's material list
 * (AddDiscussionClickListener opens AddDiscussion with store_id, class_id and check true); the files go up in the
 * background (UploadStoreFileService) and show in the store.
 */
@RunWith(RobolectricTestRunner.class)
public class AddStoreFilesTest {

    /** The screens' last answers arrive before the next test starts (late, they would run in a later test). */
    @After
    public void answersArrived() {
        Ui.settled();
    }

    /**
     * check true and a store_id put the screen in store mode, where the title field is hidden.
     */
    static AddDiscussion openStore() {
        Intent store = new Intent(RuntimeEnvironment.getApplication(), AddDiscussion.class)
                .putExtra("store_id", "1").putExtra("class_id", "11").putExtra("is_edit", false).putExtra("check", true);
        return Robolectric.buildActivity(AddDiscussion.class, store).setup().get();
    }

    @Test
    public void aTeacherUploadsADocumentToTheStore() throws Exception {
        SignIn.as(SignIn.User.FACULTY);
        AddDiscussion activity = openStore();
        assertFalse(activity.titleEdit.isShown());
        File notes = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lab-notes.pdf");
        try (FileOutputStream out = new FileOutputStream(notes)) {
            out.write("%PDF-1.4".getBytes());
        }

        activity.documentButton.performClick();
        Intent picker = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>();
        picked.add(notes.getAbsolutePath());
        // The picker answers with document paths under "SELECTED_DOCS", giving one row in the
        // attachment list.
        Shadows.shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_DOCS", picked));
        assertEquals(1, activity.attachmentListView.getAdapter().getCount());

        // The done action is driven through onOptionsItemSelected with a RoboMenuItem, as a
        // toolbar tap would deliver it.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.uploading_in_progress), ShadowToast.getTextOfLatestToast());
        Intent upload = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UploadStoreFileService.class.getName(), upload.getComponent().getClassName());
        // Robolectric does not run started services, so the test builds this one from the recorded
        // intent and calls only create.
        Robolectric.buildService(UploadStoreFileService.class, upload).create();

        Ui.waitFor(() -> {
            try {
                // Polling stops once the material list for store 1, as user 2 sees it, mentions
                // the file name anywhere in its JSON.
                JSONArray materials = AddDiscussionTest.api("list_material", "user_id", "2", "store_id", "1").getJSONArray("info");
                return materials.toString().contains("lab-notes.pdf");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void theStoreNeedsAFileBeforeDone() {
        SignIn.as(SignIn.User.FACULTY);
        AddDiscussion activity = openStore();

        // With no file picked, done shows the attachment warning, keeps the screen open and leaves
        // the menu layout hidden.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));

        assertEquals(activity.getString(R.string.please_add_attachment), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(View.GONE, activity.menuLayout.getVisibility());
    }
}
