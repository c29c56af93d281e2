/*
 * Drives the discussion details screen through Robolectric as a signed-in student or faculty
 * member, checking the screen and what the server stored. open builds the activity with a
 * discussion id and holds the test until its title is filled. comment measures and lays out the
 * comment list so a row can be read. serverCopy fetches the discussion afresh through
 * AddDiscussionTest.api, so each test can compare the screen with the server's copy. Every test
 * signs in with SignIn.as first, since the member id sent and the menu items offered follow that
 * role.
 */
package com.fensaro.discussionModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * One discussion of a class, from its card in the class's discussion tab (OpenDiscussionClickListener:
 * discussionId and is_comment of the card): read it with its comments, comment, like, keep it on the watchlist,
 * and, for its poster, take it down.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscussionDetailsTest {

    /**
     * JUnit runs this after every test, passed or failed, so Ui.settle is reached even when an
     * assertion stops a test midway.
     */
    @After
    public void answersArrive() {
        Ui.settle();
    }

    /** The sounds of a sent comment and a like play as on a device. */
    @Before
    public void sounds() {
        // Robolectric's media player throws for a source it has no info for. Registering one
        // MediaInfo for every source, 500 ms long with no preparation delay, lets any sound the
        // activity loads be prepared and played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /**
     * The intent carries the same two extras the card sends: the discussion id and is_comment "1".
     */
    static DiscussionDetails open(String did) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscussionDetails.class)
                .putExtra("discussionId", did).putExtra("is_comment", "1");
        DiscussionDetails details = Robolectric.buildActivity(DiscussionDetails.class, intent).setup().get();
        // The title is filled from the loaded details, so callers may read the screen's texts as
        // soon as open returns.
        Ui.waitFor(() -> details.titleText.getText().length() > 0);
        return details;
    }

    /** The text of the comment row at position (the list puts an ad slot after the comments). */
    static String comment(DiscussionDetails details, int position) {
        RecyclerView list = details.commentsList;
        // A RecyclerView creates row views only during layout, so the list is measured at 1080 px
        // wide and at most 4000 px tall, then laid out before findViewByPosition. A row lying
        // outside those 4000 px gets no view, and the cast below then fails on null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        View row = list.getLayoutManager().findViewByPosition(position);
        return ((TextView) row.findViewById(R.id.tvCommentDesc)).getText().toString();
    }

    /**
     * Each call asks the server again, so the assertions see what was stored rather than what the
     * screen shows. The member id decides whose user_like and watchlist state come back.
     */
    static JSONObject serverCopy(String memberId, String did) throws Exception {
        return AddDiscussionTest.api("get_descussion_details", "institute_user_id", memberId, "discussion_id", did, "api_key", "123").getJSONObject("data");
    }

    @Test
    public void aStudentReadsTheDiscussionAndComments() throws Exception {
        SignIn.as(SignIn.User.STUDENT);
        DiscussionDetails details = open("1");
        assertEquals("Science fair projects", details.titleText.getText().toString());
        assertEquals("Post the idea for your science fair project here.", details.descText.getText().toString());
        assertEquals("Vikram Nair", details.postedByText.getText().toString());
        // Position 0 is the first comment row, ahead of any comment the tests send.
        assertEquals("A solar oven from a pizza box", comment(details, 0));

        // An emoji is sent so the test covers text that the server keeps in encoded form, as the
        // decode below shows.
        details.commentInput.setText("Mine is a water rocket 🚀");
        details.sendIcon.performClick();
        // The condition holds once the adapter's last comment object carries a "cid" key; the row
        // and the server copy are read only after that.
        Ui.waitFor(() -> details.commentAdapter.comments.optJSONObject(details.commentAdapter.comments.length() - 1).has("cid"));

        assertEquals("Mine is a water rocket 🚀", comment(details, details.commentAdapter.getItemCount() - 1));
        // A send empties the input.
        assertEquals("", details.commentInput.getText().toString());
        org.json.JSONArray comments = serverCopy("103", "1").getJSONArray("comments");
        // The stored ctext goes through DiscussionTextUtil.decode before it is compared, so the
        // emoji is checked in its decoded form.
        assertEquals("Mine is a water rocket 🚀", DiscussionTextUtil.decode(comments.getJSONObject(comments.length() - 1).getString("ctext")));
    }

    @Test
    public void aStudentCommentsWithAPicture() throws Exception {
        SignIn.as(SignIn.User.STUDENT);
        DiscussionDetails details = open("1");
        // A small file is written into the cache folder under a picture's name, so the path the
        // picker hands back below points at a file that exists.
        java.io.File picture = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "oven.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }

        // The attachment icon shows the panel holding the image button. That button's chooser
        // lists the camera at index 0 and the gallery at index 1, as this test and the camera test
        // use them.
        details.attachmentIcon.performClick();
        assertEquals(View.VISIBLE, details.attachmentPanel.getVisibility());
        details.imageAttachButton.performClick();
        androidx.appcompat.app.AlertDialog chooser = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        Shadows.shadowOf(chooser.getListView()).performItemClick(1);
        // Idling the main looper runs the work the item click posted; only then can the started
        // picker be read.
        ShadowLooper.idleMainLooper();
        Intent picker = Shadows.shadowOf(details).getNextStartedActivityForResult().intent;
        java.util.ArrayList<String> picked = new java.util.ArrayList<>();
        picked.add(picture.getAbsolutePath());
        // The picker answers RESULT_OK with the chosen paths under "SELECTED_PHOTOS", and the
        // screen names the picture by the last part of the path.
        Shadows.shadowOf(details).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        assertEquals("oven.png", details.pictureNameText.getText().toString());

        details.commentInput.setText("Here is mine");
        details.sendIcon.performClick();
        Ui.waitFor(() -> details.commentAdapter.comments.optJSONObject(details.commentAdapter.comments.length() - 1).has("cid"));

        org.json.JSONArray comments = serverCopy("103", "1").getJSONArray("comments");
        JSONObject mine = comments.getJSONObject(comments.length() - 1);
        // Plain text is compared without decoding because its stored form reads the same. The
        // attachment is stored with type "images" under the file's name.
        assertEquals("Here is mine", mine.getString("ctext"));
        assertEquals("images", mine.getJSONArray("attachements").getJSONObject(0).getString("attachment_type"));
        assertEquals("oven.png", mine.getJSONArray("attachements").getJSONObject(0).getString("attachment_file"));
    }

    @Test
    public void aStudentCommentsWithACameraPhoto() throws Exception {
        SignIn.as(SignIn.User.STUDENT);
        // as on a device, the public folders such as DCIM lie in the shared storage
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(android.os.Environment.getExternalStorageDirectory().toPath());
        DiscussionDetails details = open("1");

        details.attachmentIcon.performClick();
        details.imageAttachButton.performClick();
        androidx.appcompat.app.AlertDialog chooser = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Index 0 of the chooser starts the camera rather than the gallery.
        Shadows.shadowOf(chooser.getListView()).performItemClick(0);
        ShadowLooper.idleMainLooper();
        Intent camera = Shadows.shadowOf(details).getNextStartedActivityForResult().intent;
        // the camera app is handed a content uri: from Android 7 a file uri leaving the app throws
        android.net.Uri output = ((Intent) camera.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // The authority is the package name plus ".provider", so it follows whatever application
        // id the build uses.
        assertEquals("content", output.getScheme());
        assertEquals(details.getPackageName() + ".provider", output.getAuthority());
        // The result carries no data because the camera writes to the output uri; the screen then
        // names the picture MyCC.jpg.
        Shadows.shadowOf(details).receiveResult(camera, android.app.Activity.RESULT_OK, null);
        assertEquals("MyCC.jpg", details.pictureNameText.getText().toString());
    }

    @Test
    public void theCommentCountLeavesOutTheAdSlot() throws Exception {
        SignIn.as(SignIn.User.STUDENT);
        DiscussionDetails details = open("1");

        details.commentInput.setText("A lemon battery");
        details.sendIcon.performClick();
        Ui.waitFor(() -> details.commentAdapter.comments.optJSONObject(details.commentAdapter.comments.length() - 1).has("cid"));

        // the comment rows carry a view of the same id: the label is the one beside the discussion's date
        android.view.ViewGroup page = (android.view.ViewGroup) details.dateText.getParent();
        // Only the direct children of the date's parent are scanned, so the views with the same id
        // inside comment rows are never reached.
        View label = null;
        for (int i = 0; i < page.getChildCount(); i++)
            if (page.getChildAt(i).getId() == R.id.tvElementDiscussionListItemCommentcount) label = page.getChildAt(i);
        // The label must equal the server's comment count, which includes the comment just sent.
        // An ad slot counted into the label would show here as one too many.
        assertEquals("" + serverCopy("103", "1").getJSONArray("comments").length(), ((TextView) label).getText().toString());
    }

    @Test
    public void anEmptyCommentIsNotSent() throws Exception {
        SignIn.as(SignIn.User.STUDENT);
        DiscussionDetails details = open("1");
        // The count before the click is kept to prove that no row is added.
        int comments = details.commentAdapter.getItemCount();

        // The input is still empty here, so the click must show the enter_comment toast instead of
        // sending.
        details.sendIcon.performClick();

        assertEquals(details.getString(R.string.enter_comment), ShadowToast.getTextOfLatestToast());
        assertEquals(comments, details.commentAdapter.getItemCount());
    }

    @Test
    public void aStudentLikesTheDiscussionAndWatchesIt() throws Exception {
        SignIn.as(SignIn.User.STUDENT);
        DiscussionDetails details = open("1");

        details.likeIcon.performClick();
        // The count reads "(1)" at once, before the server answers; the server's user_like is
        // checked separately below.
        assertEquals("(1)", details.likeCountText.getText().toString());
        Ui.waitFor(() -> {
            try {
                // serverCopy throws checked exceptions that this lambda cannot pass on, so a
                // failure is rethrown as an AssertionError instead of being swallowed.
                return serverCopy("103", "1").getInt("user_like") == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // The three-dot view opens a popup window. For a discussion not yet watched, its watch
        // item reads add_to_watch_list, and choosing it asks for confirmation first.
        details.findViewById(R.id.ivElementDiscussionListItemDots).performClick();
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView watch = menu.getContentView().findViewById(R.id.tvElementDiscussionWatchList);
        assertEquals(details.getString(R.string.add_to_watch_list), watch.getText().toString());
        watch.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The toast marks that the server has answered. Both the discussion's watchlist_status and
        // the member's watchlist are checked after it.
        Ui.waitFor(() -> "Discussion added to your watchlist".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(serverCopy("103", "1").getBoolean("watchlist_status"));
        JSONObject watchlist = AddDiscussionTest.api("get_watchlist_discussion", "institute_user_id", "103");
        assertEquals("Science fair projects", watchlist.getJSONArray("data").getJSONObject(0).getString("c_title"));
    }

    @Test
    public void onlyThePosterSeesWhoViewedIt() {
        // As a student, tapping the view count starts no activity.
        SignIn.as(SignIn.User.STUDENT);
        DiscussionDetails asStudent = open("1");
        asStudent.findViewById(R.id.tvElementDiscussionListItemView).performClick();
        assertEquals(null, Shadows.shadowOf(asStudent).getNextStartedActivity());

        // As faculty, the same tap starts AudienceVisit, whose list holds two viewers of
        // discussion 1.
        SignIn.as(SignIn.User.FACULTY);
        DiscussionDetails details = open("1");
        details.findViewById(R.id.tvElementDiscussionListItemView).performClick();
        Intent viewers = Shadows.shadowOf(details).getNextStartedActivity();
        com.fensaro.calenderModule.AudienceVisit visit = Robolectric.buildActivity(com.fensaro.calenderModule.AudienceVisit.class, viewers).setup().get();
        android.widget.ListView list = visit.findViewById(R.id.lvAudienceVisit);
        Ui.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("Rohan Mehta", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.etDiscussionViewName)).getText().toString());
    }

    @Test
    public void onlyThePosterMayTakeTheDiscussionDown() throws Exception {
        SignIn.as(SignIn.User.FACULTY);
        // The discussion is made through the api as member 102, so it has a known poster. The id
        // from the answer is used for both sign-ins below.
        String did = AddDiscussionTest.api("add_discussion", "institute_user_id", "102", "class_id", "1", "title", "Lost and found",
                "desc", "A blue water bottle", "is_comment", "1", "api_key", "123").getString("discussion_id");
        SignIn.as(SignIn.User.STUDENT);
        DiscussionDetails asStudent = open(did);
        asStudent.findViewById(R.id.ivElementDiscussionListItemDots).performClick();
        PopupWindow studentMenu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The student's menu hides the delete item, and that popup is dismissed before switching
        // user.
        assertEquals(View.GONE, studentMenu.getContentView().findViewById(R.id.tvElementDiscussionListDelete).getVisibility());
        studentMenu.dismiss();

        SignIn.as(SignIn.User.FACULTY);
        DiscussionDetails details = open(did);
        details.findViewById(R.id.ivElementDiscussionListItemDots).performClick();
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Delete asks for confirmation. After the positive button the screen finishes, and the
        // titles of class 1 seen by member 102 must no longer hold the discussion.
        menu.getContentView().findViewById(R.id.tvElementDiscussionListDelete).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.waitFor(details::isFinishing);

        assertEquals("Discussion deleted", ShadowToast.getTextOfLatestToast());
        assertFalse(AddDiscussionTest.titles("102", "1").contains("Lost and found"));
        // The main looper is idled once more, so work posted while the screen finished runs inside
        // this test.
        ShadowLooper.idleMainLooper();
    }
}
