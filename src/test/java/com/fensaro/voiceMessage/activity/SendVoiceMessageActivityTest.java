/*
 * Drives the voice-call send screen under Robolectric. Each test signs in as faculty and starts
 * the activity. To choose a template, the test launches the template list from the intent the send
 * screen started for a result, then hands that list's result back by hand. It then fills the
 * title, the description and the standard and class dropdowns through the dialog picker. One test
 * sends a call with a template and checks the player, the toast and the cleared form; the other
 * sends with no template and expects a refusal toast.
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
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Send a recorded voice call to classes, from the dashboard's voice message card. */
@RunWith(RobolectricTestRunner.class)
public class SendVoiceMessageActivityTest {

    static SendVoiceMessageActivity open() {
        // The intent names the activity explicitly against the application context, and
        // DirectoryScreens.start builds and shows it.
        return start(SendVoiceMessageActivity.class, new Intent(RuntimeEnvironment.getApplication(), SendVoiceMessageActivity.class));
    }

    /** Clicks the text of the dialog row that shows the label, then the dialog's OK. */
    static void pick(String label) {
        // Assumes the newest dialog is the chooser that the preceding dropdown click opened, so
        // pick must follow that click directly.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.lvDialogClass);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Builds row i from the adapter instead of reading the ListView's children, so the row
            // is found whether or not the list has been laid out.
            TextView row = list.getAdapter().getView(i, null, list).findViewById(R.id.tvElementFacultyName);
            // The match is exact and case-sensitive; contentEquals compares against the
            // CharSequence without converting it first.
            if (label.contentEquals(row.getText())) {
                click(row);
                click(dialog.findViewById(R.id.tvDialogClassOK));
                return;
            }
        }
        // Reached when no row's text matches, including when the adapter is empty.
        throw new AssertionError("no row " + label);
    }

    /** The template card opens the template list; tapping a template brings it back to the form. */
    static void chooseTemplate(SendVoiceMessageActivity send, String name) {
        Ui.tap(send.findViewById(R.id.cvChooseVoice));
        // The tap must have started the list for a result; this call consumes that recorded start.
        ShadowActivity.IntentForResult started = shadowOf(send).getNextStartedActivityForResult();
        VoiceMessageListActivity list = start(VoiceMessageListActivity.class, started.intent);
        click(rowWith(list.rvVoiceMessage, R.id.tvVoiceTitle, name));
        // Tapping a row must leave the list finished with RESULT_OK, or the form would not get the
        // template.
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // Robolectric does not route results between activities by itself, so the list's result
        // intent is delivered to the send screen against the same intent it started with.
        shadowOf(send).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        Ui.waitFor(() -> true);
    }

    static void fillTitleAndClass(SendVoiceMessageActivity send) {
        send.etVoiceMessageTitle.setText("Assembly moved");
        send.etVoiceMessageDescription.setText("Tomorrow's assembly is in the hall");
        // The department must already read Primary. The standard is then picked before the class,
        // each through its own dialog.
        assertEquals("Primary", send.txtDropDownDepartment.getText().toString());
        click(send.txtDropDownStandard);
        pick("Class 1");
        click(send.txtDropDownClass);
        pick("Class 1 A");
    }

    /** At 720x1280 px: the chosen template's player shows its times. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void facultySendsATemplateToAClass() {
        // The qualifiers give 360 x 640 dp at xhdpi (2x), which is 720 x 1280 px. Both time labels
        // must lie inside the selected-voice view at that size.
        SignIn.as(SignIn.User.FACULTY);
        SendVoiceMessageActivity send = open();
        chooseTemplate(send, "Morning assembly");
        assertEquals("Morning assembly", send.tvVoiceTitle.getText().toString());
        assertTrue(send.tvVoiceTitle.isShown());
        Ui.assertDrawnInside(send.selectedVoice, send.tvCurrentDuration);
        Ui.assertDrawnInside(send.selectedVoice, send.tvTotalDuration);
        fillTitleAndClass(send);
        assertTrue(send.txtAudienceData.isShown());

        click(send.btnSendVoiceNote);
        // Sending completes later, so the test waits for the toast before checking that the title
        // and template are cleared.
        Ui.waitFor(() -> "Voice call sent".equals(ShadowToast.getTextOfLatestToast()));
        // a sent call clears the form for the next one
        assertEquals("", send.etVoiceMessageTitle.getText().toString());
        assertFalse(send.tvVoiceTitle.isShown());
    }

    /**
     * Title and class are filled, so the only thing missing is the template. The refusal toast is
     * read straight after the click, with no wait.
     */
    @Test
    public void sendingWithoutATemplateIsRefused() {
        SignIn.as(SignIn.User.FACULTY);
        SendVoiceMessageActivity send = open();
        fillTitleAndClass(send);
        click(send.btnSendVoiceNote);
        assertEquals("Please select voice template", ShadowToast.getTextOfLatestToast());
    }
}
