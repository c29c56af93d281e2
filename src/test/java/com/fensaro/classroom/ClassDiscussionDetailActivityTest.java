/*
 * Robolectric tests for the discussion detail screen opened on discussion 1 of class 1: a student
 * adds it to the watchlist and rates its first comment by touching it. open builds the screen and
 * waits until the title is filled. legacy posts form fields straight to the legacy API so a test
 * can check the server's state. The After hook lets late answers land so they don't leak into the
 * next test.
 */
package com.fensaro.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.RatingBar;
import android.widget.TextView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A discussion of the class watchlist tab, opened from its row (DiscussionItemClickListener: ID, class_id,
 * position), read through the legacy classroom API: the watchlist button and rating a comment.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassDiscussionDetailActivityTest {

    /** The screens' last answers arrive before the next test starts (late, they would run in a later test). */
    @After
    public void answersArrived() {
        Ui.settled();
    }

    /**
     * Returns only once the title text is non-empty, the sign that the discussion details have
     * arrived; the caller must sign in first.
     */
    static ClassDiscussionDetailActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassDiscussionDetailActivity.class)
                .putExtra("ID", "1").putExtra("class_id", "1").putExtra("position", 0);
        ClassDiscussionDetailActivity activity = Robolectric.buildActivity(ClassDiscussionDetailActivity.class, intent).setup().get();
        Ui.waitFor(() -> ((TextView) activity.findViewById(R.id.tvTitle)).getText().length() > 0);
        return activity;
    }

    /**
     * Params are read as name, value pairs: ("rquest", "getDiscussionDetails", "discussion_id",
     * "1") adds two form fields. The call blocks, and try-with-resources closes the response once
     * its body is parsed as JSON.
     */
    static JSONObject legacy(String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) form.add(params[i], params[i + 1]);
        Request request = new Request.Builder().url("https://school-portal.example/api.php").post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    @Test
    public void aStudentAddsTheDiscussionToTheWatchlist() throws Exception {
        SignIn.as(SignIn.User.STUDENT);
        ClassDiscussionDetailActivity activity = open();
        assertEquals("Science fair projects", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Rohan Mehta: A solar oven from a pizza box",
                ((TextView) ((android.widget.LinearLayout) activity.findViewById(R.id.llComments)).getChildAt(0)).getText().toString());

        // The button asks for confirmation first; only the positive button sends the request, and
        // the toast is the sign its answer was handled.
        activity.watchlistButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.waitFor(() -> activity.getString(R.string.discuss_added_watchlist).equals(ShadowToast.getTextOfLatestToast()));

        // Checks both the screen's own flag and, through the legacy call, that the server stored
        // the watchlist entry.
        assertTrue(activity.watchlistStatus);
        JSONObject details = legacy("rquest", "getDiscussionDetails", "discussion_id", "1", "user_id", "3");
        assertTrue(details.getJSONObject("data").getBoolean("watchlist_status"));
    }

    @Test
    public void aTouchedCommentIsRated() {
        SignIn.as(SignIn.User.STUDENT);
        ClassDiscussionDetailActivity activity = open();
        TextView comment = (TextView) ((android.widget.LinearLayout) activity.findViewById(R.id.llComments)).getChildAt(0);

        // A single ACTION_DOWN at (1,1), with equal down and event times, is expected to open the
        // rating dialog; no click is performed.
        long now = SystemClock.uptimeMillis();
        comment.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Dialog rating = ShadowDialog.getLatestDialog();
        assertEquals("A solar oven from a pizza box", ((TextView) rating.findViewById(R.id.tvRatingText)).getText().toString());
        ((RatingBar) rating.findViewById(R.id.rbRating)).setRating(4);
        rating.findViewById(R.id.btnRatingSubmit).performClick();

        // Once the dialog has closed, the rating answer was handled; the title check shows the
        // screen stayed on the same discussion.
        Ui.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Science fair projects", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
    }
}
