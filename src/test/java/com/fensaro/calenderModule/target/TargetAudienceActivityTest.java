/*
 * Walks a teacher through marking students against a target under Robolectric. details() signs in
 * as faculty, opens EventDetails for event 2, waits for its Mark status button and clicks it; each
 * test then takes the recorded intent and builds TargetAudienceActivity from it by hand. The main
 * test toggles Rohan from pending to completed and submits with an SMS to the student. It checks
 * the result, toast and outbox, then returns the result to EventDetails so that screen reloads its
 * counts. Two tests pin a phone-sized screen so Ui.tap can hit views where they are drawn.
 */
package com.fensaro.calenderModule.target;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.fensaro.calenderModule.EventDetails;
import com.school365.csi.R;
import com.school365.csi.testing.Outbox;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Mark each student's completion of a target, from the target's details (the seeded "Read chapter 5" of Class 1 A). */
@RunWith(RobolectricTestRunner.class)
public class TargetAudienceActivityTest {

    @After
    public void answersArrive() {
        // Runs after every test, so late answers land while this test's activities still exist.
        Ui.settle();
    }

    static String text(Activity activity, int id) {
        // The cast fails if the id names a view that is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The target's details as a teacher opens them; its Mark status button has started the audience screen. */
    static EventDetails details() {
        SignIn.as(SignIn.User.FACULTY);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), EventDetails.class)
                .putExtra("eventId", "2").putExtra("check", true).putExtra("compare", 21);
        EventDetails details = Robolectric.buildActivity(EventDetails.class, open).setup().get();
        View mark = details.findViewById(R.id.btnMarkStatus);
        // Waits until the event has loaded and the button is visible and laid out before clicking
        // it.
        Ui.waitFor(() -> details.eventJson != null && mark.isShown() && mark.getHeight() > 0);
        mark.performClick();
        return details;
    }

    @Test
    public void teacherMarksRohanCompletedAndTextsHim() {
        EventDetails details = details();
        // Mark status starts the audience screen for a result; the recorded intent is kept both to
        // build that screen and later to return its result.
        Intent intent = shadowOf(details).getNextStartedActivityForResult().intent;

        TargetAudienceActivity activity = Robolectric.buildActivity(TargetAudienceActivity.class, intent).setup().get();
        // One child means the audience holds a single student, Rohan.
        Ui.waitFor(() -> activity.recyclerView.getChildCount() == 1);
        View rohan = activity.recyclerView.getChildAt(0);
        assertEquals("Rohan Mehta", ((TextView) rohan.findViewById(R.id.tvTargetAudienceName)).getText().toString());
        // P and a pending count of 1 are the state before any tap.
        assertEquals("P", ((TextView) rohan.findViewById(R.id.tvTargetStats)).getText().toString());
        assertEquals("1", text(activity, R.id.tvTargetPendingCount));

        assertTrue(rohan.isShown() && rohan.getHeight() > 0);
        // Tapping the row flips him to C, moving one student from pending to completed.
        rohan.performClick();
        Ui.waitFor(() -> "C".equals(((TextView) activity.recyclerView.getChildAt(0).findViewById(R.id.tvTargetStats)).getText().toString()));
        assertEquals("1", text(activity, R.id.tvTargetCompleteCount));
        assertEquals("0", text(activity, R.id.tvTargetPendingCount));

        // Submit opens a dialog whose SMS line is the balance string with " 100" appended;
        // checking cbElementSendStudent makes the submit also text the student, which the outbox
        // check confirms.
        activity.findViewById(R.id.btnSubmitAndContinueTarget).performClick();
        assertTrue(activity.submitDialog.isShowing());
        assertEquals(activity.getString(R.string.balance_sms) + " 100", ((TextView) activity.submitDialog.findViewById(R.id.tvElementSms)).getText().toString());
        ((CheckBox) activity.submitDialog.findViewById(R.id.cbElementSendStudent)).setChecked(true);
        activity.submitDialog.findViewById(R.id.btElementSubmit).performClick();
        // The screen finishes with RESULT_OK, so EventDetails' result path can be driven next.
        Ui.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(activity.getString(R.string.target_status_successully_updated), ShadowToast.getTextOfLatestToast());
        assertEquals("Target Read chapter 5: your status was updated", Outbox.lastText(SignIn.User.STUDENT.mobile));

        // the details reload on the screen's result and count Rohan completed
        shadowOf(details).receiveResult(intent, Activity.RESULT_OK, null);
        // EventDetails reloads asynchronously after the result, hence the wait for its complete
        // count.
        Ui.waitFor(() -> "1".equals(text(details, R.id.tvTargetCompleteCount)));
        assertEquals("0", text(details, R.id.tvTargetPendingCount));
    }

    /** Sort by, tapped where drawn, lists Name and Roll number; Roll number, tapped, becomes the list's order. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void sortByListsNameAndRollNumber() {
        // Same entry path as above; the @Config size gives views real bounds for Ui.tap.
        Intent intent = shadowOf(details()).getNextStartedActivityForResult().intent;
        TargetAudienceActivity activity = Robolectric.buildActivity(TargetAudienceActivity.class, intent).setup().get();
        Ui.waitFor(() -> activity.recyclerView.getChildCount() == 1);
        Ui.tap(activity.sortInput);
        ListView choices = activity.sortDialog.findViewById(R.id.lvAttendance);
        // Settling lets the dialog's list lay out its rows before they are counted.
        Ui.settle();
        assertEquals(2, choices.getChildCount());
        assertEquals("Name", ((TextView) choices.getChildAt(0)).getText().toString());
        Ui.tap(choices.getChildAt(1));
        // the list takes the tap once the row has shown it pressed
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("Roll number", activity.sortInput.getText().toString());
        // The tag holds the picked row's index: 1 for Roll number, where Name is 0.
        assertEquals(1, activity.sortInput.getTag());
        assertFalse(activity.sortDialog.isShowing());
    }

    /** Offline the list stays empty; Submit, tapped where drawn, asks nothing and the screen stays. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void offlineSubmitOnTheEmptyList() {
        Intent intent = shadowOf(details()).getNextStartedActivityForResult().intent;
        // The active network is cleared before the screen is built, so the screen starts offline.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        TargetAudienceActivity activity = Robolectric.buildActivity(TargetAudienceActivity.class, intent).setup().get();
        Ui.tap(activity.findViewById(R.id.btnSubmitAndContinueTarget));
        // No submit dialog was ever created, so the field stays null, and the screen does not
        // finish.
        assertNull(activity.submitDialog);
        assertFalse(activity.isFinishing());
    }
}
