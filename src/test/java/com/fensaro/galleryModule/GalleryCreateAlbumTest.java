/*
 * Uses GalleryAlbumListActivityTest's helpers to open the album list. It builds each following
 * screen by hand from the intent the previous screen started for a result, and hands results back
 * with receiveResult so the earlier screen reacts. The creation test checks the two validation
 * toasts, ticks a class, saves, and sees the list reload with a third album. The rename test goes
 * from the list to the photos screen, then to the edit form and back, and checks the new name in
 * both the photos title and the list.
 */
package com.fensaro.galleryModule;

import static com.fensaro.galleryModule.GalleryAlbumListActivityTest.cells;
import static com.fensaro.galleryModule.GalleryAlbumListActivityTest.dialogList;
import static com.fensaro.galleryModule.GalleryAlbumListActivityTest.open;
import static com.fensaro.galleryModule.GalleryAlbumListActivityTest.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Staff create an album from the album list, and its creator edits it from its photos. */
@RunWith(RobolectricTestRunner.class)
public class GalleryCreateAlbumTest {

    /** The screens' last answers arrive before the next test starts (late, they would run in a later test). */
    @After
    public void answersArrived() {
        Ui.settled();
    }

    @Test
    public void facultyCreatesAnAlbumForAClass() {
        SignIn.as(SignIn.User.FACULTY);
        GalleryAlbumListActivity list = open();
        list.addAlbumButton.performClick();
        // This intent is also the request the list later receives a result for, so it is kept for
        // receiveResult.
        Intent create = shadowOf(list).getNextStartedActivityForResult().intent;
        GalleryCreateAlbum activity = Robolectric.buildActivity(GalleryCreateAlbum.class, create).setup().get();

        activity.findViewById(R.id.btnSaveAlbum).performClick();
        // Saving with an empty name only shows the please_enter_album_name toast; the form stays
        // open.
        assertEquals(activity.getString(R.string.please_enter_album_name), ShadowToast.getTextOfLatestToast());
        activity.nameText.setText("Annual day");
        activity.classView.performClick();
        dialogList();
        // Pressing OK with nothing ticked shows the please_select_class toast instead of closing
        // the choice.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogClassOK).performClick();
        assertEquals(activity.getString(R.string.please_select_class), ShadowToast.getTextOfLatestToast());
        tick("Class 2 A");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogClassOK).performClick();
        assertEquals("Class 2 A", activity.classView.getText().toString());

        activity.findViewById(R.id.btnSaveAlbum).performClick();
        // The form finishes after the save completes, so the test polls isFinishing instead of
        // checking once.
        Ui.waitFor(activity::isFinishing);
        assertEquals("Album created", ShadowToast.getTextOfLatestToast());
        // After a creation the form opens the new album's photos screen and flags it with
        // isAlbumCreated.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(GalleryItemListActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("isAlbumCreated", false));

        // back on the list, the new album is there
        shadowOf(list).receiveResult(create, Activity.RESULT_CANCELED, null);
        // The two albums seen before plus the new one make 3.
        Ui.waitFor(() -> list.adapter.getCount() == 3);
        assertTrue(cells(list.galleryGrid, R.id.tvAlbumName).contains("Annual day"));
    }

    @Test
    public void theCreatorRenamesTheAlbumFromItsPhotos() {
        SignIn.as(SignIn.User.FACULTY);
        GalleryAlbumListActivity list = open();
        // Position 1 is "Sports day", the second cell in the order the list shows, and the same
        // value is passed as the item id.
        list.galleryGrid.performItemClick(null, 1, 1);
        Intent album = shadowOf(list).getNextStartedActivityForResult().intent;
        GalleryItemListActivity photos = Robolectric.buildActivity(GalleryItemListActivity.class, album).setup().get();
        // albumJson is set once the album's data has arrived, and the edit menu is used only after
        // that.
        Ui.waitFor(() -> photos.albumJson != null);

        shadowOf(photos).clickMenuItem(R.id.action_edit);
        Intent edit = shadowOf(photos).getNextStartedActivityForResult().intent;
        GalleryCreateAlbum activity = Robolectric.buildActivity(GalleryCreateAlbum.class, edit).setup().get();
        // The edit form opens filled with the album's current name and class.
        assertEquals("Sports day", activity.nameText.getText().toString());
        assertEquals("Class 1 A", activity.classView.getText().toString());
        activity.nameText.setText("Sports day 2025");
        activity.findViewById(R.id.btnSaveAlbum).performClick();
        Ui.waitFor(activity::isFinishing);
        assertTrue(ShadowToast.showedToast("Album updated"));

        // The form's actual result code is forwarded, so the photos screen handles it exactly as
        // the form set it.
        shadowOf(photos).receiveResult(edit, shadowOf(activity).getResultCode(), null);
        TextView title = photos.findViewById(R.id.tvActionBarTitle);
        // The title is the name followed by the photo count in parentheses, so the renamed album
        // with 2 photos reads "Sports day 2025(2)".
        Ui.waitFor(() -> title.getText().toString().equals("Sports day 2025(2)"));
        // the list behind reloads too
        Ui.waitFor(() -> cells(list.galleryGrid, R.id.tvAlbumName).contains("Sports day 2025"));
        // Runs the main-looper tasks the reloads posted before the test ends.
        ShadowLooper.idleMainLooper();
    }
}
