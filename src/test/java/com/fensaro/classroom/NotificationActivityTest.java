package com.fensaro.classroom;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fensaro.activity.WishingOccasionActivity;
import com.fensaro.announcement.AnnouncementListActivity;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 14: the member's notifications, newest first, from the dashboard's notification card; a tap opens the item
 * (a birthday greeting, an announcement).
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @After
    public void answersArrive() {
        Ui.settle();
    }

    private NotificationActivity open(SignIn.User user, int rows) {
        SignIn.as(user);
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        Ui.waitFor(() -> activity.notificationList.getChildCount() == rows);
        return activity;
    }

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
        assertEquals("Greetings from Green Valley School on your birthday", ((TextView) list.getChildAt(0).findViewById(R.id.tvNotificationText)).getText().toString());
        View greeting = row(list, "Happy Birthday, Rohan!");
        list.performItemClick(greeting, list.indexOfChild(greeting), 0);
        Intent wish = Ui.waitForStart(activity, WishingOccasionActivity.class);
        assertEquals("1", wish.getStringExtra("id"));
    }

    @Test
    public void anAnnouncementNotificationOpensTheAnnouncements() {
        NotificationActivity activity = open(SignIn.User.ADMIN, 1);
        ListView list = activity.notificationList;
        View row = row(list, "New announcement: Library books are due back by the 15th.");
        list.performItemClick(row, 0, 0);
        Ui.waitForStart(activity, AnnouncementListActivity.class);
    }
}
