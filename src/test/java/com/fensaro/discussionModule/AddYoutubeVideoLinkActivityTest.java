/*
 * Checks AddYoutubeVideoLinkActivity reached from the store-mode add screen: a named link is saved
 * to the store, and a missing field is refused. openFromStore builds AddDiscussion with the store
 * extras, clicks its YouTube button, and builds the link screen from the intent that click started
 * for a result, so store_id is passed on as the app passes it. Success is confirmed by the toast,
 * a RESULT_OK result and the newest entry in the store's material list.
 */
package com.fensaro.discussionModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * Add a YouTube link to a class's material store, from the YouTube button of the add screen that a store's
 * material list opens (AddDiscussionClickListener: store_id, class_id, check true); the link shows in the store.
 */
@RunWith(RobolectricTestRunner.class)
public class AddYoutubeVideoLinkActivityTest {

    static AddYoutubeVideoLinkActivity openFromStore() {
        Intent store = new Intent(RuntimeEnvironment.getApplication(), AddDiscussion.class)
                .putExtra("store_id", "1").putExtra("class_id", "11").putExtra("is_edit", false).putExtra("check", true);
        AddDiscussion add = Robolectric.buildActivity(AddDiscussion.class, store).setup().get();
        // The YouTube button appears only in store mode, and a hidden button would make the click
        // below meaningless.
        assertTrue(add.youtubeButton.isShown());
        add.youtubeButton.performClick();
        Intent intent = Shadows.shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals("1", intent.getStringExtra("store_id"));
        // The link screen gets exactly the extras AddDiscussion put in its started intent, which
        // includes store 1.
        return Robolectric.buildActivity(AddYoutubeVideoLinkActivity.class, intent).setup().get();
    }

    @Test
    public void aTeacherAddsAYoutubeLinkToTheStore() throws Exception {
        SignIn.as(SignIn.User.FACULTY);
        AddYoutubeVideoLinkActivity activity = openFromStore();

        ((EditText) activity.findViewById(R.id.etYoutubeVideoName)).setText("Volcano eruption");
        ((EditText) activity.findViewById(R.id.etYoutubeVideoLink)).setText("https://youtu.be/aOjzPgkgv7g");
        activity.findViewById(R.id.btnAdd).performClick();
        // Saving waits on the server, so the test waits for the screen to finish.
        Ui.waitFor(activity::isFinishing);

        assertEquals("YouTube link added", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        org.json.JSONArray materials = AddDiscussionTest.api("list_material", "user_id", "2", "store_id", "1").getJSONArray("info");
        // The new link is expected as the last material in the list, named as entered and typed
        // "link".
        org.json.JSONObject link = materials.getJSONObject(materials.length() - 1);
        assertEquals("Volcano eruption", link.getString("mat_name"));
        assertEquals("link", link.getString("file_type"));
    }

    @Test
    public void aLinkNeedsANameAndAnAddress() {
        SignIn.as(SignIn.User.FACULTY);
        AddYoutubeVideoLinkActivity activity = openFromStore();

        ((EditText) activity.findViewById(R.id.etYoutubeVideoName)).setText("Volcano eruption");
        // With a name but no address the screen shows the fill-all-fields toast and stays open.
        activity.findViewById(R.id.btnAdd).performClick();

        assertEquals(activity.getString(R.string.please_fill_out_all_data), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
