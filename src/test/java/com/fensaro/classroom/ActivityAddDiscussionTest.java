/*
 * Posts a discussion through ActivityAddDiscussion as a signed-in student. The form is started
 * with class_id 1 and submitted twice, once empty and once filled. The new discussion is then read
 * back through the api helper of the discussion module's tests.
 */
package com.fensaro.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The older add-discussion form (legacy classroom API, rquest=addDiscussion), started with the class's
 * class_id; nothing in the tree starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityAddDiscussionTest {

    @Test
    public void aStudentPostsThroughTheOlderForm() throws Exception {
        SignIn.as(SignIn.User.STUDENT);
        ActivityAddDiscussion activity = Robolectric.buildActivity(ActivityAddDiscussion.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityAddDiscussion.class).putExtra("class_id", "1")).setup().get();

        // submitData takes a View but is called with null here; with both fields empty, the form
        // stays open.
        activity.submitData(null);
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.etTitle)).setText("Quiz club");
        ((EditText) activity.findViewById(R.id.etDesc)).setText("Who wants to join?");
        activity.submitData(null);
        // Posting is asynchronous, so the test waits for the screen to finish before reading the
        // toast.
        Ui.waitFor(activity::isFinishing);

        assertEquals(activity.getString(R.string.discussion_added_successfully), ShadowToast.getTextOfLatestToast());
        // Fetches one discussion of class 1 for user 103; the first entry must carry the title
        // just posted.
        JSONArray list = com.fensaro.discussionModule.AddDiscussionTest.api("get_discussion", "institute_user_id", "103",
                "class_id", "1", "limit", "1").getJSONArray("data");
        assertEquals("Quiz club", list.getJSONObject(0).getString("c_title"));
    }
}
