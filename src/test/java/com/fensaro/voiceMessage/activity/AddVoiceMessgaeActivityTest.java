/*
 * Tests recording a voice-call template from the template list under Robolectric, signed in as
 * faculty. openList starts the list and waits for its "Morning assembly" row. openAdd clicks the
 * add button, stores the for-result intent in the caller's one-slot array, and starts the add
 * screen from that intent. Keeping the intent lets the test later hand the add screen's result
 * back to the list. One test saves an inactive recording and then checks the list; the other saves
 * without a recording and expects a refusal toast.
 */
package com.fensaro.voiceMessage.activity;

import static com.fensaro.userDirectoryModule.activity.DirectoryScreens.click;
import static com.fensaro.userDirectoryModule.activity.DirectoryScreens.rowWith;
import static com.fensaro.userDirectoryModule.activity.DirectoryScreens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fensaro.voiceMessage.VoiceRecorder;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Record a voice-call template, from the template list's add button. */
@RunWith(RobolectricTestRunner.class)
public class AddVoiceMessgaeActivityTest {

    /** The template list as the voice message form opens it, waiting for its seeded template. */
    static VoiceMessageListActivity openList() {
        VoiceMessageListActivity list = start(VoiceMessageListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VoiceMessageListActivity.class));
        rowWith(list.rvVoiceMessage, R.id.tvVoiceTitle, "Morning assembly");
        return list;
    }

    /**
     * The array lets the method return the activity and also pass the started IntentForResult back
     * to the caller, so it needs at least one slot.
     */
    static AddVoiceMessgaeActivity openAdd(VoiceMessageListActivity list, ShadowActivity.IntentForResult[] started) {
        click(list.btnAddVoiceMessage);
        started[0] = shadowOf(list).getNextStartedActivityForResult();
        return start(AddVoiceMessgaeActivity.class, started[0].intent);
    }

    @Test
    public void facultyRecordsAnInactiveTemplate() {
        SignIn.as(SignIn.User.FACULTY);
        VoiceMessageListActivity list = openList();
        ShadowActivity.IntentForResult[] started = {null};
        AddVoiceMessgaeActivity add = openAdd(list, started);
        add.etVoiceMessageTitle.setText("Fee reminder");
        // Inactive is picked where it is drawn, before recording
        Ui.tap(add.radioInactive);
        assertTrue(add.radioInactive.isChecked());

        // The first click on startRecord puts the recorder in RECORDING, and the second click
        // stops it. After that the play button shows and the record button is hidden.
        click(add.startRecord);
        assertEquals(VoiceRecorder.RecorderState.RECORDING, add.voiceRecorder.getState());
        click(add.startRecord);
        // the take is ready to replay: its file name and times show with their size
        assertTrue(add.ivVoicePlay.isShown());
        assertFalse(add.startRecord.isShown());
        // Runs the main-looper tasks due within the next 100 ms, so the take's file name and times
        // are filled in before the text and bounds are checked.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse(add.tvVoiceTitle.getText().toString().isEmpty());
        Ui.assertDrawnInside(add.selectedVoice, add.tvVoiceTitle);
        Ui.assertDrawnInside(add.selectedVoice, add.tvCurrentDuration);
        Ui.assertDrawnInside(add.selectedVoice, add.tvTotalDuration);

        click(add.btnAddVoiceNote);
        // Saving must finish the screen with RESULT_OK and show the "Voice message added" toast.
        Ui.waitFor(add::isFinishing);
        assertEquals("Voice message added", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // an inactive template is not among the active ones the list offers
        shadowOf(list).receiveResult(started[0].intent, Activity.RESULT_OK, null);
        Ui.settle();
        rowWith(list.rvVoiceMessage, R.id.tvVoiceTitle, "Morning assembly");
        // "Morning assembly" must still be listed, and no filtered item may be named "Fee
        // reminder".
        assertTrue(list.adapter.getFilteredItems().stream().noneMatch(t -> "Fee reminder".equals(t.getAnnouncement_name())));
    }

    @Test
    public void savingWithoutARecordingIsRefused() {
        SignIn.as(SignIn.User.FACULTY);
        // A one-slot array is passed because openAdd writes to slot 0, even though this test never
        // reads it.
        AddVoiceMessgaeActivity add = openAdd(openList(), new ShadowActivity.IntentForResult[1]);
        add.etVoiceMessageTitle.setText("Fee reminder");
        click(add.btnAddVoiceNote);
        // With a title set but nothing recorded, saving must be refused with this toast.
        assertEquals("Please record voice note", ShadowToast.getTextOfLatestToast());
    }
}
