/*
 * Signs in as faculty and opens the template list through the helper in
 * AddVoiceMessgaeActivityTest. It long-presses the Morning assembly row and confirms the dialog's
 * positive button. It then expects the deletion toast, an empty list and the no-data notice.
 */
package com.fensaro.voiceMessage.activity;

import static com.fensaro.userDirectoryModule.activity.DirectoryScreens.rowWith;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A template is deleted with a long press on its row. */
@RunWith(RobolectricTestRunner.class)
public class VoiceMessageListActivityTest {

    @Test
    public void longPressDeletesATemplate() {
        SignIn.as(SignIn.User.FACULTY);
        VoiceMessageListActivity list = AddVoiceMessgaeActivityTest.openList();
        rowWith(list.rvVoiceMessage, R.id.tvVoiceTitle, "Morning assembly").performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.waitFor(() -> "Voice message deleted".equals(ShadowToast.getTextOfLatestToast()));
        // The toast and the empty adapter are awaited separately. A count of zero after one
        // deletion means this was the only template listed.
        Ui.waitFor(() -> list.adapter.getItemCount() == 0);
        assertEquals(View.VISIBLE, list.txtNoDataFound.getVisibility());
    }
}
