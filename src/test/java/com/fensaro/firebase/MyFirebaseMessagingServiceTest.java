/*
 * Delivers a push message to MyFirebaseMessagingService by starting it with a messaging-event
 * intent. The message type goes in the "notification_type" extra and the JSON payload, as text, in
 * the "data" extra. Each test then reads the first notification the NotificationManager holds and
 * the intent saved in its content PendingIntent, and checks which activity a tap would open and
 * what extras it carries. Each test signs in as a role before delivering, and Ui.settle runs after
 * every test.
 */
package com.fensaro.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.fensaro.activity.WishingOccasionActivity;
import com.fensaro.announcement.AnnouncementListActivity;
import com.fensaro.examSchedulerRevised.activity.ExamResultAdminActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.school365.csi.testing.SignIn;

import org.json.JSONObject;
import com.school365.csi.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A push message (handed over by the Firebase messaging stand-in) is shown as a notification whose tap opens
 * the screen of its type.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @After
    public void answersArrive() {
        Ui.settle();
    }

    /**
     * Builds the push intent, runs the service once and returns the intent a tap on the resulting
     * notification would send. The JSON object is flattened with toString, so the service receives
     * the payload as one string extra.
     */
    private Intent deliver(String type, JSONObject data) {
        Intent push = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .putExtra("notification_type", type).putExtra("data", data.toString());
        // startCommand(0, 1) passes no flags and start id 1, as a single delivery would.
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) assumes the service posted a notification; if it posted none the list is empty
        // and this throws IndexOutOfBoundsException, failing the test.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        // getSavedIntent returns the intent the PendingIntent was built from, so the tap target
        // can be checked without sending it.
        return shadowOf(shown.contentIntent).getSavedIntent();
    }

    @Test
    public void anAnnouncementPushOpensTheAnnouncements() throws Exception {
        SignIn.as(SignIn.User.STUDENT);
        Intent tap = deliver("announcement", new JSONObject().put("title", "New announcement").put("message", "Sports day on Friday"));
        assertEquals(AnnouncementListActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void aResultPushOpensTheResultForAnAdmin() throws Exception {
        SignIn.as(SignIn.User.ADMIN);
        Intent tap = deliver("declare_result", new JSONObject().put("title", "Result declared").put("message", "Unit Test 1").put("exam_id", 7));
        assertEquals(ExamResultAdminActivity.class.getName(), tap.getComponent().getClassName());
        // The payload's numeric exam_id 7 arrives as the string "7" under "examId", so the service
        // converts it to text when it builds the tap intent.
        assertEquals("7", tap.getStringExtra("examId"));
    }

    @Test
    public void aWishPushOpensTheGreetingItCarries() throws Exception {
        SignIn.as(SignIn.User.STUDENT);
        JSONObject wish = new JSONObject().put("wish_title", "Happy Birthday").put("wish_description", "Have a great day")
                .put("institute_name", "Green Valley School").put("user_name", "Rohan Mehta");
        Intent tap = deliver("wish", wish);
        assertEquals(WishingOccasionActivity.class.getName(), tap.getComponent().getClassName());
        // The "message" extra carries the wish payload as JSON text, which is parsed back here to
        // reach its wish_title.
        assertEquals("Happy Birthday", new JSONObject(tap.getStringExtra("message")).getString("wish_title"));
    }
}
