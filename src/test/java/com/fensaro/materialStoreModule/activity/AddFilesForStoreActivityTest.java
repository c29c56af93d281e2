/*
 * Robolectric tests of the screen that adds files or a YouTube link to a material store. Each test
 * signs in as faculty and opens the "Science notes" store through MaterialStoreListActivityTest
 * helpers. openAddFiles taps the store's add button and builds AddFilesForStoreActivity from the
 * intent it started. The first test answers the photo picker with a JPEG written to the cache,
 * taps done and runs the captured UploadMaterialFileService itself. It then waits for the store's
 * list to grow. Another test checks a picked photo survives recreation. The last test steps
 * through the YouTube form's check for a missing link, then looks for the link in a freshly opened
 * store.
 */
package com.fensaro.materialStoreModule.activity;

import static com.fensaro.materialStoreModule.activity.AddMaterialStoreActivityTest.tapBound;
import static com.fensaro.materialStoreModule.activity.MaterialStoreListActivityTest.open;
import static com.fensaro.materialStoreModule.activity.MaterialStoreListActivityTest.openStore;
import static com.fensaro.materialStoreModule.activity.MaterialStoreListActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.fensaro.services.UploadMaterialFileService;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Upload files or a YouTube link to a store, from the store's file list. */
@RunWith(RobolectricTestRunner.class)
public class AddFilesForStoreActivityTest {

    /** The add-files screen as a store's add button opens it. */
    static AddFilesForStoreActivity openAddFiles(MaterialFilesListActivity files) {
        // The add button starts the screen; getNextStartedActivity removes that intent from
        // Robolectric's queue, so each call sees a new start.
        files.fabAddMaterialFiles.performClick();
        Intent add = shadowOf(files).getNextStartedActivity();
        // A default of false makes a missing "check" extra fail the assertion.
        assertTrue(add.getBooleanExtra("check", false));
        return Robolectric.buildActivity(AddFilesForStoreActivity.class, add).setup().get();
    }

    @Test
    public void theTeacherUploadsAPhotoInTheBackground() throws Exception {
        SignIn.as(SignIn.User.FACULTY);
        MaterialFilesListActivity files = openStore(open(), "Science notes");
        // The file count before the upload, so the later wait can expect exactly one more.
        int before = files.allFiles.size();
        AddFilesForStoreActivity activity = openAddFiles(files);

        // The attachment buttons are bound by ButterKnife, so tapBound re-enables clicks first.
        tapBound(activity.btDiscussionAttachmentImage);
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ListView sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The second entry of the source dialog; it starts the activity for result read on the
        // next line.
        sources.performItemClick(null, 1, 1);
        // receiveResult needs this intent to route the answer to the right request.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "leaf.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 40x30 JPEG is written so the picked path points at a readable image file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // The picker's answer is a list of file paths under "SELECTED_PHOTOS".
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        assertEquals(1, activity.lvMaterialStoreAttachmentList.getAdapter().getCount());

        shadowOf(activity).clickMenuItem(R.id.action_done);
        assertTrue(activity.isFinishing());
        // Robolectric records started services without running them, so the test takes the intent
        // and runs the service itself.
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UploadMaterialFileService.class.getName(), upload.getComponent().getClassName());
        Robolectric.buildIntentService(UploadMaterialFileService.class, upload).create();
        // the store's file list on screen reloads when the upload is done
        Ui.waitFor(() -> files.allFiles.size() == before + 1);
        // contains on the name list needs an exact match, so the row shows "leaf" without its .jpg
        // ending.
        assertTrue(texts(files.rvMaterialFileList, R.id.txtFileName).contains("leaf"));
    }

    @Test
    public void anAddedPhotoStaysWhenTheScreenTurns() throws Exception {
        SignIn.as(SignIn.User.FACULTY);
        MaterialFilesListActivity files = openStore(open(), "Science notes");
        files.fabAddMaterialFiles.performClick();
        // The controller is kept, not just the activity, because recreate() is called on it later.
        ActivityController<AddFilesForStoreActivity> screen = Robolectric.buildActivity(AddFilesForStoreActivity.class,
                shadowOf(files).getNextStartedActivity()).setup();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "leaf.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // the photo picker's answer
        screen.get().onActivityResult(233, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));

        // recreate() destroys the activity and builds a new one with its saved state; get() then
        // returns the new instance.
        screen.recreate();
        assertEquals(1, screen.get().lvMaterialStoreAttachmentList.getAdapter().getCount());
    }

    @Test
    public void aYouTubeLinkNeedsANameAndALink() throws Exception {
        SignIn.as(SignIn.User.FACULTY);
        AddFilesForStoreActivity activity = openAddFiles(openStore(open(), "Science notes"));
        tapBound(activity.btDiscussionAttachmentYoutube);
        // The link form is started for a result, so its intent comes from the for-result queue.
        Intent youtube = shadowOf(activity).getNextStartedActivityForResult().intent;
        AddYouTubeLinkInMaterialStoreActivity link = Robolectric.buildActivity(AddYouTubeLinkInMaterialStoreActivity.class, youtube).setup().get();

        link.edtYouTubeVideoName.setText("Rock cycle");
        link.btnAddYouTubeLink.performClick();
        // A name without a link is refused with a toast, and the screen stays open.
        assertEquals(link.getString(R.string.please_fill_out_all_data), ShadowToast.getTextOfLatestToast());
        link.edtYoutubeVideoLink.setText("https://youtu.be/RockCycle01");
        link.btnAddYouTubeLink.performClick();
        // Saving the link answers later, so the test waits for the screen to finish before reading
        // the toast.
        Ui.waitFor(link::isFinishing);
        assertEquals("YouTube link added", ShadowToast.getTextOfLatestToast());
        // RESULT_OK tells the opener that a link was added.
        assertEquals(Activity.RESULT_OK, shadowOf(link).getResultCode());

        // A newly opened list and store show the link came from the saved data, not from the
        // earlier screen's memory.
        assertTrue(texts(openStore(open(), "Science notes").rvMaterialFileList, R.id.txtFileName).contains("Rock cycle"));
    }
}
