/*
 * Robolectric tests open EventDetails for a seeded event or target with eventId, check and compare
 * extras, and wait until the loaded JSON is set before reading its views. Each test signs in as
 * one kind of user, then checks the title, by-line, counts, the controls that user may see, and
 * the intents started for sharing, the report and the editor. After each test, the settle helper
 * is called.
 */
package com.fensaro.calenderModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fensaro.calenderModule.Event.AddEvent;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** View an event and respond to it, from a row of the calendar (the seeded "Annual Day" of Class 1 A). */
@RunWith(RobolectricTestRunner.class)
public class EventDetailsTest {

    @After
    public void answersArrive() {
        Ui.settle();
    }

    /**
     * `type` is passed as "compare": 1 for the event and 21 for the target in these tests.
     */
    static EventDetails open(String id, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventDetails.class)
                .putExtra("eventId", id).putExtra("check", true).putExtra("compare", type);
        EventDetails details = Robolectric.buildActivity(EventDetails.class, intent).setup().get();
        // Callers get the screen only after eventJson is set, so the views they read hold the
        // loaded event.
        Ui.waitFor(() -> details.eventJson != null);
        return details;
    }

    static String text(EventDetails details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    @Test
    public void studentSaysMaybe() {
        SignIn.as(SignIn.User.STUDENT);
        EventDetails details = open("1", 1);
        assertEquals("Annual Day", text(details, R.id.tvEventDetailsTitle));
        // The by-line is the class name, " - ", the by_ string and the creator's name.
        assertEquals("Class 1 A - " + details.getString(R.string.by_) + "Asha Rao", text(details, R.id.tvEventDetailsBy));
        assertEquals("1", text(details, R.id.tvEventDetailsCount));
        // The student's stored answer is yes, so the yes button comes pre-checked.
        assertTrue(((android.widget.RadioButton) details.findViewById(R.id.rbEventDetailsYes)).isChecked());
        // A student does not get the delivery-report icon.
        assertEquals(View.GONE, details.findViewById(R.id.iv_event_report).getVisibility());

        details.findViewById(R.id.rbEventDetailsMaybe).performClick();
        // Changing the answer from yes to maybe takes the shown count from 1 to 0.
        Ui.waitFor(() -> "0".equals(text(details, R.id.tvEventDetailsCount)));
    }

    /** Offline, the event seen before is shown from its cached copy. */
    @Test
    public void studentSeesTheEventOffline() {
        SignIn.as(SignIn.User.STUDENT);
        // The first open is online and leaves a cached copy.
        open("1", 1);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the app is offline for the second open.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals("Annual Day", text(open("1", 1), R.id.tvEventDetailsTitle));
    }

    /** Sharing hands the event's text and the share picture to the app chosen, as a content URI it may read. */
    @Test
    public void studentSharesTheEvent() {
        SignIn.as(SignIn.User.STUDENT);
        EventDetails details = open("1", 1);
        shadowOf(details).clickMenuItem(R.id.action_share);
        // The started intent is a chooser; the share intent itself is its EXTRA_INTENT.
        Intent share = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Annual Day"));
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    @Test
    public void adminOpensTheDeliveryReportAndTheEditor() {
        SignIn.as(SignIn.User.ADMIN);
        EventDetails details = open("1", 1);
        // For an admin the report icon is visible, unlike for the student above.
        assertEquals(View.VISIBLE, details.findViewById(R.id.iv_event_report).getVisibility());
        details.findViewById(R.id.iv_event_report).performClick();
        Intent report = shadowOf(details).getNextStartedActivity();
        assertEquals(DeliveryReport.class.getName(), report.getComponent().getClassName());
        assertEquals("1", report.getStringExtra("event_id"));
        // The class ids go to the report as a bracketed list string.
        assertEquals("[1]", report.getStringExtra("classId"));

        // A click on the event's card opens AddEvent with the event's JSON for editing.
        details.findViewById(R.id.cvEventDetails).performClick();
        Intent edit = shadowOf(details).getNextStartedActivity();
        assertEquals(AddEvent.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getStringExtra("json").contains("Annual Day"));
    }

    @Test
    public void facultyDeletesOwnTarget() {
        SignIn.as(SignIn.User.FACULTY);
        // Id 2 with compare 21 loads the seeded target.
        EventDetails details = open("2", 21);
        assertEquals("Read chapter 5", text(details, R.id.tvEventDetailsTitle));
        assertEquals("Vikram Nair", text(details, R.id.tvTargetAssingFaculty));
        assertEquals("1", text(details, R.id.tvTargetPendingCount));
        // The delete item is visible because the faculty signed in is viewing a target they set.
        assertTrue(details.deleteMenuItem.isVisible());

        shadowOf(details).clickMenuItem(R.id.action_delete);
        // The confirmation dialog appears asynchronously, so the test waits until the latest
        // dialog is a showing AlertDialog.
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the delete finishes the screen once the deletion has gone through, and a
        // toast reports it.
        Ui.waitFor(details::isFinishing);
        assertEquals("Target deleted", ShadowToast.getTextOfLatestToast());
    }
}
