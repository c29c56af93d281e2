/*
 * Signs in as a student, opens the comment form for discussion 1, submits a comment and accepts
 * the offer to follow, then checks the result on the server. It reuses the legacy helper of the
 * discussion detail test to read the server's state directly instead of through a screen.
 */
package com.fensaro.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The older comment form (legacy classroom API, rquest=addComment) for a discussion ("ID"); after the comment
 * it offers to follow the discussion on the watchlist. Nothing in the tree starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassAddCommentActivityTest {

    @Test
    public void aStudentCommentsAndFollowsTheDiscussion() throws Exception {
        // Signs in before the activity is built, so everything the form sends goes out as the
        // student.
        SignIn.as(SignIn.User.STUDENT);
        ClassAddCommentActivity activity = Robolectric.buildActivity(ClassAddCommentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassAddCommentActivity.class).putExtra("ID", "1")).setup().get();

        ((EditText) activity.findViewById(R.id.etComment)).setText("I will bring the cardboard");
        activity.findViewById(R.id.btnSubmit).performClick();
        // the progress dialog is replaced by the offer to follow the discussion
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && activity.getString(R.string.dont_miss_update).contentEquals(Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting the offer ends the screen, and waiting for isFinishing lets the watchlist
        // answer arrive before the toast is read.
        Ui.waitFor(activity::isFinishing);

        assertEquals(activity.getString(R.string.discuss_added_watchlist), ShadowToast.getTextOfLatestToast());
        // The detail screen shows an existing comment first, at index 0, so the new comment is
        // expected at index 1 of the comments array.
        JSONObject details = ClassDiscussionDetailActivityTest.legacy("rquest", "getDiscussionDetails", "discussion_id", "1", "user_id", "3")
                .getJSONObject("data");
        assertTrue(details.getBoolean("watchlist_status"));
        assertEquals("I will bring the cardboard", details.getJSONArray("comments").getJSONObject(1).getString("ctext"));
    }
}
