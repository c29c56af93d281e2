/*
 * Checks the notifications screen for three users: a student with two rows, an admin with one, and
 * a teacher with two institutes who gets a push for the other one. The open helper signs in,
 * starts the screen and waits until the list holds the expected number of rows. row finds a row
 * among the list's laid-out children by its text. The push test picks one institute on the login
 * sheet, delivers the push to the messaging service, and opens the screen from the posted
 * notification's tap intent, as the device would.
 */
package com.fensaro.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fensaro.activity.WishingOccasionActivity;
import com.fensaro.announcement.AnnouncementListActivity;
import com.fensaro.authenticationModule.AuthenticationLoginActivity;
import com.fensaro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.fensaro.firebase.MyFirebaseMessagingService;
import com.fensaro.fragment.GuestDashboardFragment;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import app.storage.prefs.PrefsHelper;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The member's notifications, newest first, from the dashboard's notification card; a tap opens the item
 * (a birthday greeting, an announcement). A push of another of the user's institutes asks to change institute, and
 * confirming opens that institute's dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @After
    public void answersArrive() {
        Ui.settle();
    }

    /**
     * rows is the number of child views the list must hold, so the wait ends once the
     * notifications are laid out.
     */
    private NotificationActivity open(SignIn.User user, int rows) {
        SignIn.as(user);
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        Ui.waitFor(() -> activity.notificationList.getChildCount() == rows);
        return activity;
    }

    /**
     * Searches only the list's child views, so a row that is not laid out is not found; a missing
     * text fails the test and names that text.
     */
    private static View row(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(R.id.tvNotificationText);
            if (view.getText().toString().equals(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no notification " + text);
    }

    @Test
    public void aBirthdayNotificationOpensTheGreeting() {
        NotificationActivity activity = open(SignIn.User.STUDENT, 2);
        ListView list = activity.notificationList;
        // Row 0 is the newest notification, which here is not the birthday one.
        assertEquals("Greetings from Green Valley School on your birthday", ((TextView) list.getChildAt(0).findViewById(R.id.tvNotificationText)).getText().toString());
        View greeting = row(list, "Happy Birthday, Rohan!");
        list.performItemClick(greeting, list.indexOfChild(greeting), 0);
        Intent wish = Ui.waitForStart(activity, WishingOccasionActivity.class);
        // The greeting screen gets the notification's id as a string.
        assertEquals("1", wish.getStringExtra("id"));
    }

    @Test
    public void anAnnouncementNotificationOpensTheAnnouncements() {
        NotificationActivity activity = open(SignIn.User.ADMIN, 1);
        ListView list = activity.notificationList;
        View row = row(list, "New announcement: Library books are due back by the 15th.");
        // The admin's list has one row, so that row sits at position 0.
        list.performItemClick(row, 0, 0);
        Ui.waitForStart(activity, AnnouncementListActivity.class);
    }

    @Test
    public void confirmingTheChangeFromAnotherInstitutesPushOpensItsDashboard() throws Exception {
        // Kavita Iyer teaches at Sunrise Public School (member 401) and is a student of the guest institute (member 302)
        AuthenticationLoginActivity login = SignIn.typed("9000000006", "kavita123");
        RecyclerView sheet = login.findViewById(R.id.recycleViewElementListing);
        // The sheet lists her two institutes; each row's title is compared so that only Sunrise
        // Public School is tapped.
        Ui.waitFor(() -> sheet.getChildCount() == 2);
        for (int i = 0; i < sheet.getChildCount(); i++) {
            TextView title = sheet.getChildAt(i).findViewById(R.id.txtElementTitle);
            if ("Sunrise Public School".contentEquals(title.getText())) tap(title);
        }
        tap(login.findViewById(R.id.txtBottomSheetApply));
        // The dashboard is built from the intent the login started and then settled, so the push
        // below arrives while Sunrise is the chosen institute.
        Robolectric.buildActivity(DashboardActivity.class, Ui.waitForStart(login, DashboardActivity.class)).setup();
        Ui.settle();

        // The push carries notification_type twice, once as an extra and once inside the JSON
        // message under data, where I_id names the guest institute.
        Intent push = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("notification_type", "general").putExtra("data",
                new JSONObject().put("notification_type", "general").put("subject", "Guest").put("message", "A new class is open").put("I_id", "3").toString());
        // startCommand hands the intent to the service as the system would, and the service posts
        // the notification.
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The saved intent of the first posted notification's pending intent is what a tap on that
        // notification would launch.
        Intent tap = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        NotificationActivity notifications = Robolectric.buildActivity(NotificationActivity.class, tap).setup().get();

        // The push is for an institute other than the current one, so the screen opens with a
        // dialog offering to change; its button is tapped as a user would tap it.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnInstituteChange));
        View confirm = ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        // The confirm button is clicked only once the alert has laid it out.
        Ui.waitFor(() -> confirm.isShown() && confirm.getWidth() > 0 && confirm.getHeight() > 0);
        confirm.performClick();

        Intent home = Ui.waitForStart(notifications, DashboardActivity.class);
        assertTrue(notifications.isFinishing());
        // The stored session now points at the guest institute: id 3 from the push's I_id and her
        // member id 302 there, with the role, year and department values checked as stored.
        assertEquals("3", PrefsHelper.getString("institute_id", ""));
        assertEquals("302", PrefsHelper.getString("institute_user_id", ""));
        assertEquals("3", PrefsHelper.getString("role", ""));
        assertEquals(3, PrefsHelper.getInt("selected_year_id", 0));
        assertEquals(3, PrefsHelper.getInt("selected_dept_id", 0));
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, home).setup().get();
        // The new dashboard must show the guest dashboard fragment, whose about-us background is
        // on screen.
        Ui.waitFor(() -> dashboard.getSupportFragmentManager().findFragmentById(R.id.content_fl) instanceof GuestDashboardFragment);
        assertTrue(dashboard.findViewById(R.id.txtBackgroundAboutUs).isShown());
    }

    /** Taps a control the user sees: shown, with a size. */
    private static void tap(View control) {
        // The assert comes before the click, so a hidden or unsized control stops the test instead
        // of being clicked.
        assertTrue(control.isShown() && control.getWidth() > 0 && control.getHeight() > 0);
        control.performClick();
    }
}
