/*
 * Drives the announcement editor as the seeded roles, through helpers that build the screen, tick
 * the whole audience, lay out list rows and send touch events. Each test fills in a message, an
 * attachment, a recording or a later time, publishes through the confirm dialog and waits for the
 * screen to finish. Several then sign in as another role and open the list through
 * AnnouncementListActivityTest's helpers to see what arrived. The @Before hook makes every clip
 * report a length, so recording and playback have a duration to use.
 */
package com.fensaro.announcement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.app.Activity;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;
import com.school365.csi.testing.Outbox;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** Publish an announcement, from the list's add button. */
@RunWith(RobolectricTestRunner.class)
public class AddAnnouncementActivityTest {

    static View row(RecyclerView list, int position) {
        // The list is measured and laid out by hand at 1080 wide and at most 8000 high so the
        // layout manager binds its rows; without a layout, findViewByPosition can return null even
        // for a position that exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 8000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static AddAnnouncementActivity openNew() {
        AddAnnouncementActivity activity = Robolectric.buildActivity(AddAnnouncementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddAnnouncementActivity.class)).setup().get();
        // The institutes arrive after setup, so the helper waits until the institute list has at
        // least one row before callers tick it.
        Ui.waitFor(() -> activity.rvSelectInstitute.getAdapter().getItemCount() > 0);
        return activity;
    }

    /** Picks the institute, all its departments and every role. */
    static void chooseWholeSchool(AddAnnouncementActivity activity) {
        ((CheckBox) row(activity.rvSelectInstitute, 0).findViewById(R.id.cb_role)).performClick();
        ((CheckBox) row(activity.rvSelectDepartment, 0).findViewById(R.id.cbSelectAll)).performClick();
        // The department row is looked up only after the institute is ticked, and the roles'
        // select-all comes last, so each click finds the view the one before it affects.
        activity.cbRoleSelectAll.performClick();
    }

    /** The device plays any clip: a second long. */
    @Before
    public void mediaPlays() {
        // MediaInfo(1000, 0) gives every source a duration of 1000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** The views of a type under root, in layout order. */
    static <T extends View> java.util.List<T> views(View root, Class<T> type) {
        java.util.List<T> found = new ArrayList<>();
        // The root is checked before its children, so the list is depth-first and the year test's
        // first NumberPicker is the first one in the tree.
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                // Recurses into every child, so views nested at any depth are found; a root that
                // is not a ViewGroup yields at most itself.
                found.addAll(views(((android.view.ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    static void touch(View view, int action, float x) {
        // Down time and event time are both now; the event sits at the given x and a fixed y of
        // 10, and the voice test presses and releases at the same x.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 10, 0);
        view.dispatchTouchEvent(event);
        // recycle returns the event to the pool once the view has handled it.
        event.recycle();
    }

    @Test
    public void adminPublishesToTheWholeSchoolWithADocumentAndByText() throws IOException {
        SignIn.as(SignIn.User.ADMIN);
        AddAnnouncementActivity activity = openNew();
        activity.edtAnnouncementText.setText("Sports day is on Friday.");
        // The document button starts a picker for a result, which the test answers below with the
        // file's path under SELECTED_DOCS.
        activity.btnAddEventAttachmentDocument.performClick();
        // the file picker hands back the document picked
        File timetable = new File(activity.getFilesDir(), "timetable.pdf");
        try (FileOutputStream out = new FileOutputStream(timetable)) {
            out.write("%PDF-1.4".getBytes());
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(timetable.getPath());
        // The result is delivered to the exact Intent the screen started, as onActivityResult
        // would receive it from the picker.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_DOCS", picked));
        // The picked file shows up as a single row in the attachment list.
        assertEquals(1, activity.lvAddEventList.getAdapter().getCount());
        // Runs the main-thread work that adding the attachment queued before the audience is
        // ticked.
        ShadowLooper.idleMainLooper();
        chooseWholeSchool(activity);
        // With SMS ticked, publishing also sends the text by SMS, which the Outbox check on the
        // parent's number confirms.
        activity.cbSendSms.performClick();
        // the audience's counts come with their own answers: a late one would publish too
        Ui.settle();

        activity.btnPublish.performClick();
        // The confirm dialog appears only after publish's checks pass, so the wait is for an
        // AlertDialog that is actually showing.
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.announcement_published), ShadowToast.getTextOfLatestToast());
        // Outbox keeps the last text sent to each number; the parent is part of the whole-school
        // audience.
        assertEquals("Sports day is on Friday.", Outbox.lastText(SignIn.User.PARENT.mobile));

        // Switching to the student shows that the announcement reached another role, with its
        // sender and attachment name on the top row.
        SignIn.as(SignIn.User.STUDENT);
        AnnouncementListActivity list = AnnouncementListActivityTest.open();
        assertEquals("Sports day is on Friday.", AnnouncementListActivityTest.text(
                AnnouncementListActivityTest.row(list.rvAnnouncementList, 0), R.id.txtMessageNew));
        View row = AnnouncementListActivityTest.row(list.rvAnnouncementList, 0);
        assertEquals("Asha Rao", AnnouncementListActivityTest.text(row, R.id.txtSenderName));
        RecyclerView files = row.findViewById(R.id.rvAttachment);
        assertEquals("timetable.pdf", AnnouncementListActivityTest.text(row(files, 0), R.id.txtAttechmentName));
    }

    /** The camera gets the photo's file as a content uri (from Android 7 a file uri leaving the app throws); the photo taken is attached. */
    @Test
    public void takePhotoOpensTheCamera() {
        SignIn.as(SignIn.User.ADMIN);
        // as on a device, the public folders such as DCIM lie in the shared storage
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        AddAnnouncementActivity activity = openNew();
        // the permission request the screen makes on opening
        while (shadowOf(activity).getNextStartedActivityForResult() != null) continue;
        Ui.tap(activity.btnAddEventAttachmentImage);
        // The image button opens a chooser dialog, and the test takes its first row as the
        // take-photo choice.
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper();
        Ui.tap(chooser.getListView().getChildAt(0));
        // the list takes a tap once its pressed state has shown
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The camera Intent is wrapped in a chooser, so the capture action sits inside its
        // EXTRA_INTENT.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        Uri output = camera.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // The authority is the package name plus .provider, so the uri comes from the app's own
        // content provider.
        assertEquals(activity.getPackageName() + ".provider", output.getAuthority());
        // A null data Intent is what the camera returns when it has written to EXTRA_OUTPUT; the
        // screen still adds the photo to its attachments.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(1, activity.lvAddEventList.getAdapter().getCount());
    }

    @Test
    public void adminEditsAnAnnouncementFromTheListMenu() {
        SignIn.as(SignIn.User.ADMIN);
        AnnouncementListActivity list = AnnouncementListActivityTest.open();
        // The row count is kept to show that an edit replaces the announcement rather than adding
        // one.
        int count = list.rvAnnouncementList.getAdapter().getItemCount();
        AnnouncementListActivityTest.pickFromMenu(AnnouncementListActivityTest.rowWith(list.rvAnnouncementList, AnnouncementListActivityTest.WELCOME), 0);
        // The menu's edit item starts the editor with the announcement in its Intent, which the
        // next line builds.
        Intent edit = shadowOf(list).getNextStartedActivity();

        AddAnnouncementActivity activity = Robolectric.buildActivity(AddAnnouncementActivity.class, edit).setup().get();
        assertEquals(AnnouncementListActivityTest.WELCOME, activity.edtAnnouncementText.getText().toString());
        // In edit mode the text is filled from the announcement and the publish button reads
        // Update.
        assertEquals(activity.getString(R.string.update), activity.btnPublish.getText().toString());
        // The saved audience is restored only after setup, so the test waits until the role and
        // department sets reach their saved sizes.
        Ui.waitFor(() -> activity.selectedRoles.size() == 4 && activity.selectedDepartments.size() == 2);
        activity.edtAnnouncementText.setText("Welcome back: the new year starts on Monday.");
        activity.btnPublish.performClick();
        AnnouncementListActivityTest.press(DialogInterface.BUTTON_POSITIVE);
        Ui.waitFor(activity::isFinishing);

        AnnouncementListActivity again = AnnouncementListActivityTest.open();
        assertTrue(AnnouncementListActivityTest.rowWith(again.rvAnnouncementList, "Welcome back: the new year starts on Monday.") != null);
        assertEquals(count, again.rvAnnouncementList.getAdapter().getItemCount());
    }

    @Test
    public void publishingWantsAnAudienceAndATextOrARecording() {
        SignIn.as(SignIn.User.FACULTY);
        AddAnnouncementActivity activity = openNew();

        // With nothing chosen, the audience check fails first and its toast asks for a role.
        activity.btnPublish.performClick();
        assertEquals(activity.getString(R.string.plz_select_role), ShadowToast.getTextOfLatestToast());
        // Lets the toast's queued work run before the next click.
        ShadowLooper.idleMainLooper();

        chooseWholeSchool(activity);
        activity.btnPublish.performClick();
        // With an audience but neither text nor recording, the next check refuses, and the screen
        // stays open.
        Ui.waitFor(() -> activity.getString(R.string.plz_add_recording_title).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void facultyRecordsAVoiceNoteThatStudentsPlay() throws IOException {
        SignIn.as(SignIn.User.FACULTY);
        AddAnnouncementActivity activity = openNew();
        chooseWholeSchool(activity);

        // Pressing the hold layout starts a recording into recordingDirectory(), and releasing it
        // ends the recording and shows the player so the note can be heard before publishing.
        touch(activity.mHoldingButtonLayout, MotionEvent.ACTION_DOWN, 500);
        // what the device's recorder writes while the button is held
        File recording = new File(activity.recordingDirectory(), "note.mp3");
        try (FileOutputStream out = new FileOutputStream(recording)) {
            out.write(new byte[2048]);
        }
        touch(activity.mHoldingButtonLayout, MotionEvent.ACTION_UP, 500);
        assertEquals(View.VISIBLE, activity.player_layout_container.getVisibility());

        activity.btnPublish.performClick();
        AnnouncementListActivityTest.press(DialogInterface.BUTTON_POSITIVE);
        Ui.waitFor(activity::isFinishing);

        SignIn.as(SignIn.User.STUDENT);
        AnnouncementListActivity list = AnnouncementListActivityTest.open();
        View row = AnnouncementListActivityTest.row(list.rvAnnouncementList, 0);
        assertEquals("Vikram Nair", AnnouncementListActivityTest.text(row, R.id.txtSenderName));
        // The student's row first offers the audio as a download; its player appears only after
        // the download finishes, hence the wait.
        assertEquals(View.VISIBLE, row.findViewById(R.id.download_audio_container).getVisibility());
        row.findViewById(R.id.download_audio_container).performClick();
        Ui.waitFor(() -> AnnouncementListActivityTest.row(list.rvAnnouncementList, 0).findViewById(R.id.player_layout_container).getVisibility() == View.VISIBLE);

        View player = AnnouncementListActivityTest.row(list.rvAnnouncementList, 0);
        // Play switches the instruction to the pause text and shows the pause button; the
        // one-second length from mediaPlays gives the player a clip to run.
        player.findViewById(R.id.imgActionPlay).performClick();
        assertEquals(list.getString(R.string.pause_audio), ((TextView) player.findViewById(R.id.txtAudioInstruction)).getText().toString());
        assertEquals(View.VISIBLE, player.findViewById(R.id.imgActionPause).getVisibility());
    }

    @Test
    public void aScheduledAnnouncementWaitsForItsTime() {
        SignIn.as(SignIn.User.ADMIN);
        AddAnnouncementActivity activity = openNew();
        activity.edtAnnouncementText.setText("Fees are due next year.");
        chooseWholeSchool(activity);

        activity.btnPublishLater.performClick();
        // Publish later adds a date-time picker fragment tagged with the all string, which is
        // looked up by that tag once it is added.
        Ui.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(activity.getString(R.string.all)) != null);
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(activity.getString(R.string.all));
        // The first NumberPicker in the tree is taken as the year; moving it up by one puts the
        // time a year ahead, so it cannot fall due while the test runs.
        NumberPicker year = views(picker.getView(), NumberPicker.class).get(0);
        year.setValue(year.getValue() + 1);
        // The picker's buttons are matched by their text, so only the one reading OK is pressed.
        for (Button button : views(picker.getView(), Button.class)) {
            if (button.getText().toString().equals(activity.getString(R.string.ok_upper))) button.performClick();
        }
        AnnouncementListActivityTest.press(DialogInterface.BUTTON_POSITIVE);
        Ui.waitFor(activity::isFinishing);

        AnnouncementListActivity own = AnnouncementListActivityTest.open();
        View row = AnnouncementListActivityTest.row(own.rvAnnouncementList, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.txtPublishLaterTag).getVisibility());
        // The tag reads the scheduled label, a space and then the year the picker was set to.
        assertTrue(AnnouncementListActivityTest.text(row, R.id.txtPublishLaterTag).startsWith(activity.getString(R.string.scheduled_at) + " " + (year.getValue())));

        SignIn.as(SignIn.User.STUDENT);
        AnnouncementListActivity student = AnnouncementListActivityTest.open();
        // For the student, the scheduled announcement's row is in the list but its card is hidden
        // until its time comes.
        assertEquals(View.GONE, AnnouncementListActivityTest.row(student.rvAnnouncementList, 0).findViewById(R.id.cardContainerMain).getVisibility());
    }
}
