/*
 * Holds the helpers the announcement tests share. open() builds the list screen and waits for
 * rows, row() lays the list out and returns a bound row, and rowWith() finds a row by its message.
 * pickFromMenu() and press() work a row's menu and dialogs. The tests read, like and delete seeded
 * announcements as student and admin, and an admin opens one's details to like it and list its
 * viewers. The @Before hook gives every clip a one-second length, and the @After hook waits for
 * pending answers.
 */
package com.fensaro.announcement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Read and like announcements, from the dashboard's announcement card. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementListActivityTest {

    /** The screens' last answers arrive before the next test starts (late, they would run in a later test). */
    @After
    public void answersArrived() {
        Ui.settled();
    }

    /**
     * Messages of seeded announcements; rowWith matches on them, so tests find their rows whatever
     * order the list shows.
     */
    static final String WELCOME = "Welcome to the new academic year 2025-2026.";
    static final String LIBRARY = "Library books are due back by the 15th.";

    static AnnouncementListActivity open() {
        AnnouncementListActivity activity = Robolectric.buildActivity(AnnouncementListActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AnnouncementListActivity.class)).setup().get();
        // Announcements arrive after setup, so open() returns only once the list has at least one
        // row.
        Ui.waitFor(() -> activity.rvAnnouncementList.getAdapter().getItemCount() > 0);
        return activity;
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        // Laying the list out by hand at a fixed size makes the layout manager bind rows, so
        // findViewByPosition can return them.
        list.layout(0, 0, 1080, 8000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The row whose message is text, or null. */
    static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // The list is laid out again for each position, so rows further down are bound before
            // their text is read.
            if (text(row(list, i), R.id.txtMessageNew).equals(text)) return row(list, i);
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens a row's menu (its "more" button) and picks the item at position (0 edit, 1 delete). */
    static void pickFromMenu(View row, int position) {
        row.findViewById(R.id.moreOption).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's content is either a view holding a list with the android list id or the list
        // itself, and both cases are handled.
        ListView items = (ListView) popup.getContentView().findViewById(android.R.id.list) != null
                ? (ListView) popup.getContentView().findViewById(android.R.id.list) : (ListView) popup.getContentView();
        // performItemClick with a null view still fires the item listener with this position and
        // id.
        items.performItemClick(null, position, position);
    }

    /** Presses a button of the dialog on screen. */
    static void press(int button) {
        // The dialog may be created only after an answer arrives, so the wait is for the newest
        // dialog to be a showing AlertDialog.
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    /** The device plays any sound or clip: a second long. */
    @Before
    public void mediaPlays() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void studentReadsAndLikesTheSchoolsAnnouncement() {
        SignIn.as(SignIn.User.STUDENT);
        AnnouncementListActivity activity = open();

        assertEquals("Vikram Nair", text(rowWith(activity.rvAnnouncementList, LIBRARY), R.id.txtSenderName));
        View welcome = rowWith(activity.rvAnnouncementList, WELCOME);
        assertEquals("Asha Rao", text(welcome, R.id.txtSenderName));
        assertEquals(View.GONE, activity.floatingCreateAnnouncement.getVisibility());

        // The likes label starts with the count followed by a space; the parsed number lets the
        // wait look for exactly one more.
        int likes = Integer.parseInt(text(welcome, R.id.txtCountLikes).split(" ")[0]);
        welcome.findViewById(R.id.thumb_button).performClick();
        // The row is found again on each poll, because the list rebinds its rows when the count
        // changes.
        Ui.waitFor(() -> text(rowWith(activity.rvAnnouncementList, WELCOME), R.id.txtCountLikes).startsWith((likes + 1) + " "));
    }

    @Test
    public void adminLikesItInItsDetailsAndSeesWhoViewedIt() {
        // The student opens the list first, so a student is among the viewers counted below.
        SignIn.as(SignIn.User.STUDENT);
        open();
        SignIn.as(SignIn.User.ADMIN);
        AnnouncementListActivity list = open();
        assertEquals(View.VISIBLE, list.floatingCreateAnnouncement.getVisibility());

        rowWith(list.rvAnnouncementList, WELCOME).findViewById(R.id.txtViewDetails).performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        AnnouncementViewDetailsActivity activity = Robolectric.buildActivity(AnnouncementViewDetailsActivity.class, details).setup().get();
        assertEquals(WELCOME, activity.txtMessageNew.getText().toString());
        int likes = Integer.parseInt(activity.txtCountLikes.getText().toString().split(" ")[0]);
        activity.thumbButton.performClick();
        Ui.waitFor(() -> activity.txtCountLikes.getText().toString().startsWith((likes + 1) + " "));

        activity.txtWatchListViews.performClick();
        // Two viewers are expected: the student who opened the list above and the admin.
        Ui.waitFor(() -> activity.likeUsers.size() == 2);
        java.util.Map<String, String> viewers = new java.util.HashMap<>();
        for (com.fensaro.model.AnnouncementLikeViewModel.DataBean.UsersListBean user : activity.likeUsers) viewers.put(user.getName(), user.getRole());
        assertEquals("Admin", viewers.get("Asha Rao"));
        assertEquals("Student", viewers.get("Rohan Mehta"));
        // The viewers are shown in a dialog fragment, which must be added by now.
        assertTrue(activity.userDialogHelper.isAdded());
    }

    @Test
    public void adminDeletesAnAnnouncement() {
        SignIn.as(SignIn.User.ADMIN);
        AnnouncementListActivity list = open();

        pickFromMenu(rowWith(list.rvAnnouncementList, LIBRARY), 1);
        press(DialogInterface.BUTTON_POSITIVE);
        // A deleted announcement stays in the list as a row whose message is the deleted text and
        // whose sender line names who deleted it.
        Ui.waitFor(() -> rowWith(list.rvAnnouncementList, list.getString(R.string.announcement_delete)) != null);
        assertEquals(list.getString(R.string.announcement_delete_by) + " Asha Rao",
                text(rowWith(list.rvAnnouncementList, list.getString(R.string.announcement_delete)), R.id.txtSenderName));
        // No row still carries the original message.
        assertEquals(null, rowWith(list.rvAnnouncementList, LIBRARY));
    }
}
