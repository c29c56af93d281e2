/*
 * Exercises the album photos screen, GalleryItemListActivity, which openAlbum reaches by tapping
 * an album by name in the list. The screens it starts are covered too: the full-screen viewer, the
 * picture picker and the background upload service. Each later screen is built from the intent the
 * previous one started, results go back through receiveResult, and the upload service is run by
 * hand, so the test decides when each step happens. Helpers lay out the grid, read the title
 * (album name with the photo count in parentheses) and accept the latest confirm dialog. A student
 * sees no add button, the creator adds photos and an admin deletes them.
 */
package com.fensaro.galleryModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fensaro.instituteProfile.MyGalleryOpenViewActivity;
import com.fensaro.instituteProfile.scrollGalleryView.ScrollGalleryView;
import com.fensaro.model.DownloadFileModel;
import com.fensaro.services.UploadGalleryFileService;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** View an album's photos, add photos to it, delete a photo or the album. */
@RunWith(RobolectricTestRunner.class)
public class GalleryItemListActivityTest {

    /** The screens' last answers arrive before the next test starts (late, they would run in a later test). */
    @After
    public void answersArrived() {
        Ui.settled();
    }

    /** The album's photos as tapping it (by its name) in the album list opens them, once they are shown. */
    static GalleryItemListActivity openAlbum(String name) {
        GalleryAlbumListActivity list = GalleryAlbumListActivityTest.open();
        int position = 0;
        while (!((org.json.JSONObject) list.adapter.getItem(position)).optString("name").equals(name)) position++;
        // The item id passed equals the position.
        list.galleryGrid.performItemClick(null, position, position);
        Intent album = shadowOf(list).getNextStartedActivityForResult().intent;
        GalleryItemListActivity activity = Robolectric.buildActivity(GalleryItemListActivity.class, album).setup().get();
        Ui.waitFor(() -> activity.albumJson != null);
        return activity;
    }

    static GridView grid(GalleryItemListActivity activity) {
        GridView grid = activity.findViewById(R.id.gvGallery);
        // The same 1080 by 4000 px forced layout as cells, so the grid has a child for each shown
        // photo.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 4000);
        return grid;
    }

    static String title(GalleryItemListActivity activity) {
        return ((TextView) activity.findViewById(R.id.tvActionBarTitle)).getText().toString();
    }

    static void confirm() {
        // Waits for an appcompat AlertDialog that is showing, then accepts it with the positive
        // button.
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aStudentViewsTheClassAlbumsPhotos() {
        SignIn.as(SignIn.User.STUDENT);
        GalleryItemListActivity activity = openAlbum("Sports day");
        // "(2)" in the title is the album's two items, matching the two grid cells below.
        assertEquals("Sports day(2)", title(activity));
        assertEquals("By : Vikram Nair", ((TextView) activity.findViewById(R.id.tvActionBarTitle1)).getText().toString());
        assertEquals("Races and relays", ((TextView) activity.findViewById(R.id.tvGalleryDescriptions)).getText().toString());
        assertEquals(2, grid(activity).getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.fbGalleryAddImage).getVisibility());

        // Tapping the second cell's image opens the viewer on that item.
        grid(activity).getChildAt(1).findViewById(R.id.ivElementDetails).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        MyGalleryOpenViewActivity viewer = Robolectric.buildActivity(MyGalleryOpenViewActivity.class, open).setup().get();
        ScrollGalleryView gallery = viewer.findViewById(R.id.scroll_gallery_view);
        // The viewer holds both album items and starts on position 1, the one tapped.
        assertEquals(2, gallery.getViewPager().getAdapter().getCount());
        assertEquals(1, gallery.getCurrentItem());
        // the video has a play button, the photo none
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.imgActionPlayDownload).getVisibility());
        // Moving to page 0 and running the looper lets the page change take effect, and the play
        // button hides for the photo.
        gallery.getViewPager().setCurrentItem(0);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, viewer.findViewById(R.id.imgActionPlayDownload).getVisibility());
    }

    /** A download that fails without an error (a video the stand-in doesn't hold: it answers 404) says it failed. */
    @Test
    public void aFailedDownloadSaysSo() {
        SignIn.as(SignIn.User.STUDENT);
        GalleryItemListActivity activity = openAlbum("Sports day");
        grid(activity).getChildAt(1).findViewById(R.id.ivElementDetails).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        ArrayList<DownloadFileModel> items = open.getParcelableArrayListExtra("attachmentdata");
        // Replaces the second item with a video whose file does not exist and keeps its file type,
        // so the play button still shows. The intent is rewritten before the viewer is built from
        // it.
        items.set(1, new DownloadFileModel("gone.mp4", "", items.get(1).getFileType(), "https://school-portal.example/uploads/seed/gone.mp4"));
        open.putParcelableArrayListExtra("attachmentdata", items);
        MyGalleryOpenViewActivity viewer = Robolectric.buildActivity(MyGalleryOpenViewActivity.class, open).setup().get();
        View play = viewer.findViewById(R.id.imgActionPlayDownload);
        assertEquals(View.VISIBLE, play.getVisibility());
        play.performClick();
        // Each check advances the main looper by 500 ms so the download's posted callbacks run,
        // then compares the latest toast with download_failed.
        Ui.waitFor(() -> {
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            return viewer.getString(R.string.download_failed).equals(ShadowToast.getTextOfLatestToast());
        });
    }

    @Test
    public void theCreatorAddsAPhotoUploadedInTheBackground() throws Exception {
        SignIn.as(SignIn.User.FACULTY);
        GalleryItemListActivity activity = openAlbum("Sports day");
        int before = grid(activity).getChildCount();
        activity.findViewById(R.id.fbGalleryAddImage).performClick();
        Intent add = shadowOf(activity).getNextStartedActivityForResult().intent;
        GallerySelectPictures picker = Robolectric.buildActivity(GallerySelectPictures.class, add).setup().get();
        // doneMenuItem is a static field, so it refers to the menu of the picker created last. It
        // stays hidden until a picture has been chosen.
        assertFalse(GallerySelectPictures.doneMenuItem.isVisible());

        picker.findViewById(R.id.btnGalleryAddPictures).performClick();
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ListView sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The third entry of the source dialog starts the activity whose result the picker reads
        // as chosen files.
        sources.performItemClick(null, 2, 2);
        ShadowActivity.IntentForResult filePicker = shadowOf(picker).getNextStartedActivityForResult();
        // A real 40 by 30 JPEG is written to the cache directory so the picker has a readable file
        // at the returned path.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "prize.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // The chosen paths come back under "SELECTED_PHOTOS", and one path gives one row in the
        // selected-pictures list.
        shadowOf(picker).receiveResult(filePicker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        assertEquals(1, ((ListView) picker.findViewById(R.id.lvGallerySelectedPictures)).getAdapter().getCount());
        assertTrue(GallerySelectPictures.doneMenuItem.isVisible());

        // Done finishes the picker and starts UploadGalleryFileService from the application, not
        // from the picker.
        shadowOf(picker).clickMenuItem(R.id.action_done);
        assertTrue(picker.isFinishing());
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UploadGalleryFileService.class.getName(), upload.getComponent().getClassName());
        // handleIntent runs the upload at once on the test thread, so the upload is complete when
        // the call returns.
        Robolectric.buildIntentService(UploadGalleryFileService.class, upload).create().handleIntent();
        // the album on screen reloads when the upload is done
        Ui.waitFor(() -> title(activity).equals("Sports day(" + (before + 1) + ")"));
        assertEquals(before + 1, grid(activity).getChildCount());
    }

    /** A photo taken for the album goes to the camera as a content uri (from Android 7 a file uri leaving the app throws) and is listed. */
    @Test
    public void theCreatorTakesAPhotoForTheAlbum() {
        SignIn.as(SignIn.User.FACULTY);
        // as on a device, the public folders such as DCIM lie in the shared storage
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        GalleryItemListActivity activity = openAlbum("Sports day");
        Ui.tap(activity.findViewById(R.id.fbGalleryAddImage));
        Intent add = shadowOf(activity).getNextStartedActivityForResult().intent;
        GallerySelectPictures picker = Robolectric.buildActivity(GallerySelectPictures.class, add).setup().get();
        Ui.tap(picker.findViewById(R.id.btnGalleryAddPictures));
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // The first entry of the source dialog starts the camera.
        Ui.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getChildAt(0));
        // the list takes a tap once its pressed state has shown
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);

        ShadowActivity.IntentForResult camera = shadowOf(picker).getNextStartedActivityForResult();
        // The started intent wraps the camera intent under EXTRA_INTENT, and the camera intent's
        // EXTRA_OUTPUT must be a content uri under the app's ".provider" authority.
        Uri output = camera.intent.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals(picker.getPackageName() + ".provider", output.getAuthority());
        // RESULT_OK with no data still lists one picture, so the picker takes the photo from the
        // output uri it chose, not from returned data.
        shadowOf(picker).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(1, ((ListView) picker.findViewById(R.id.lvGallerySelectedPictures)).getAdapter().getCount());
    }

    /** When the album comes back with one more photo (as after an add), a tap on that photo opens it. */
    @Test
    public void aTapAfterAReloadOpensThePhotoTapped() throws Exception {
        SignIn.as(SignIn.User.STUDENT);
        GalleryItemListActivity activity = openAlbum("Sports day");
        // Copies albumJson through its text, so adding a photo below does not change the screen's
        // own object.
        org.json.JSONObject reloaded = new org.json.JSONObject(activity.albumJson.toString());
        // The photos sit at images[0].imageDetails.images, and the added entry is appended there.
        org.json.JSONArray photos = reloaded.getJSONArray("images").getJSONObject(0).getJSONObject("imageDetails").getJSONArray("images");
        String added = "https://school-portal.example/uploads/seed/prize.jpg";
        photos.put(new org.json.JSONObject().put("id", 99).put("name", added).put("thumb_path", added).put("type", "image"));
        // Feeds the changed copy to showAlbum as a reload would.
        activity.showAlbum(reloaded);
        // Two photos plus the added one give length 3, so the last index is 2.
        int last = photos.length() - 1;
        grid(activity).getChildAt(last).findViewById(R.id.ivElementDetails).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        ArrayList<DownloadFileModel> items = open.getParcelableArrayListExtra("attachmentdata");
        assertEquals(photos.length(), items.size());
        // The viewer gets one entry per photo, and its "position" extra must point at the photo
        // tapped; the default -1 would fail the lookup.
        assertEquals(added, items.get(open.getIntExtra("position", -1)).getFilePath());
    }

    @Test
    public void anAdminDeletesAPhotoAndAnAlbum() {
        SignIn.as(SignIn.User.ADMIN);
        GalleryItemListActivity activity = openAlbum("Sports day");
        int before = grid(activity).getChildCount();
        // A long click on the first photo asks for confirmation before deleting it.
        grid(activity).getChildAt(0).findViewById(R.id.ivElementDetails).performLongClick();
        confirm();
        // The title count drops by one once the deletion is done.
        Ui.waitFor(() -> title(activity).equals("Sports day(" + (before - 1) + ")"));
        assertTrue(ShadowToast.showedToast("Photo deleted"));

        GalleryItemListActivity school = openAlbum("School album");
        // An admin sees the add button on an album.
        assertEquals(View.VISIBLE, school.findViewById(R.id.fbGalleryAddImage).getVisibility());
        shadowOf(school).clickMenuItem(R.id.action_delete);
        confirm();
        Ui.waitFor(school::isFinishing);
        // Deleting the album finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(school).getResultCode());
        // A freshly opened list shows one album, where two were shown before.
        assertEquals(1, GalleryAlbumListActivityTest.open().adapter.getCount());
    }
}
