/*
 * Exercises AddDiscussion from the class discussion tab and from a post's edit menu: posting,
 * validation of title and description, refusal for non-members, a picture attachment uploaded by a
 * background service, editing a title, and removing files before an edit upload. The open and
 * editSeeded helpers put class_id in PrefsHelper before building the activity, because setup runs
 * creation at once. Results are checked on the backend through api, which posts a form and parses
 * the JSON reply, and through titles, which lists a class's discussion titles for one member.
 */
package com.fensaro.discussionModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fensaro.services.UploadDiscussionFileService;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import app.storage.prefs.PrefsHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Start a discussion in a class, from the discussion tab's "+" button (NewDiscussionClickListener starts
 * AddDiscussion with no extras; the class card has stored the class as "class_id"), or edit one from the post's menu.
 */
@RunWith(RobolectricTestRunner.class)
public class AddDiscussionTest {

    /** The add screen as the "+" of a class's discussion tab opens it, the class card having stored class_id. */
    static AddDiscussion open(String classId) {
        // The class is stored and committed before the activity is built, since setup creates and
        // resumes it in the same call and the stored value must already be readable then.
        PrefsHelper.put("class_id", classId);
        PrefsHelper.commit();
        return Robolectric.buildActivity(AddDiscussion.class,
                new Intent(RuntimeEnvironment.getApplication(), AddDiscussion.class)).setup().get();
    }

    /** The edit screen with what the post's menu (StartAddDiscussionClickListener) hands on for the seeded discussion. */
    static AddDiscussion editSeeded() {
        PrefsHelper.put("class_id", "1");
        // The extras mirror the post menu's hand-off for the seeded discussion; attachments is an
        // empty JSON array, so the edit starts with no existing files.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), AddDiscussion.class).putExtra("class_id", "1")
                .putExtra("did", "1").putExtra("c_title", "Science fair projects").putExtra("is_comment", "1")
                .putExtra("attachments", "[]").putExtra("c_dec", "Post the idea for your science fair project here.");
        return Robolectric.buildActivity(AddDiscussion.class, edit).setup().get();
    }

    /** A call to the backend stand-in, as the app makes it, for what the server kept. */
    public static JSONObject api(String path, String... params) throws Exception {
        // Parameters alternate name and value, so api("get_discussion", "class_id", "1") posts
        // class_id=1; an odd count fails at params[i + 1] with an index error.
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) form.add(params[i], params[i + 1]);
        Request request = new Request.Builder().url("https://school-portal.example/api/" + path).post(form.build()).build();
        // The response is closed by try-with-resources, and its whole body must be one JSON
        // object, or JSONException ends the test.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    /** The titles of a class's discussions as the member sees them, newest first. */
    static ArrayList<String> titles(String memberId, String classId) throws Exception {
        // At most ten discussions are fetched; a reply without "data" gives an empty list instead
        // of a null failure.
        JSONArray data = api("get_discussion", "institute_user_id", memberId, "class_id", classId, "limit", "10").optJSONArray("data");
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; data != null && i < data.length(); i++) titles.add(data.getJSONObject(i).getString("c_title"));
        return titles;
    }

    @Test
    public void aTeacherStartsADiscussionInTheirClass() throws Exception {
        SignIn.as(SignIn.User.FACULTY);
        AddDiscussion activity = open("1");

        activity.titleEdit.setText("Field trip");
        activity.descriptionEdit.setText("We visit the museum on Friday 😀");
        // Posting waits on the server, so the test waits for the screen to finish before checking
        // the toast and result.
        activity.postButton.performClick();
        Ui.waitFor(activity::isFinishing);

        assertEquals("Discussion posted", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        // The default of true makes this prove that a post without files sets "check" to false;
        // with an attachment it is true.
        assertFalse(Shadows.shadowOf(activity).getResultIntent().getBooleanExtra("check", true));
        assertEquals("Field trip", titles("102", "1").get(0));
        JSONObject posted = api("get_discussion", "institute_user_id", "103", "class_id", "1", "limit", "1").getJSONArray("data").getJSONObject(0);
        // The description is stored encoded, and DiscussionTextUtil.decode restores the text,
        // emoji included.
        assertEquals("We visit the museum on Friday 😀", DiscussionTextUtil.decode(posted.getString("c_desc")));
    }

    @Test
    public void aDiscussionNeedsATitleAndADescription() {
        SignIn.as(SignIn.User.FACULTY);
        AddDiscussion activity = open("1");

        // Validation reports the title first, and only with a title does it report the missing
        // description; in both cases the screen stays open.
        activity.postButton.performClick();
        assertEquals(activity.getString(R.string.please_enter_title), ShadowToast.getTextOfLatestToast());
        activity.titleEdit.setText("Field trip");
        activity.postButton.performClick();
        assertEquals(activity.getString(R.string.please_enter_description), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void onlyTheClassesMembersPost() throws Exception {
        SignIn.as(SignIn.User.PARENT);
        AddDiscussion activity = open("1");

        activity.titleEdit.setText("Field trip");
        activity.descriptionEdit.setText("Can parents come along?");
        activity.postButton.performClick();
        // The refusal comes from the server's reply, so the test waits for any toast before
        // reading it.
        Ui.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Only the members of this class can start a discussion", ShadowToast.getTextOfLatestToast());
        // Member 102's list proves the server did not keep the refused post.
        assertFalse(titles("102", "1").contains("Field trip"));
    }

    @Test
    public void aPictureIsUploadedWithTheDiscussionInTheBackground() throws Exception {
        SignIn.as(SignIn.User.STUDENT);
        AddDiscussion activity = open("1");
        // A real file in the cache directory gives the picker result a path that exists.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "volcano.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }

        activity.imageButton.performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        // The image button opens a chooser dialog whose item 1 leads to the file picker; idling
        // the main looper runs the start that the click posted.
        Shadows.shadowOf(chooser.getListView()).performItemClick(1);
        ShadowLooper.idleMainLooper();
        Intent picker = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("droidninja.filepicker.FilePickerActivity", picker.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getAbsolutePath());
        // The picker answers with the chosen paths under "SELECTED_PHOTOS", and the attachment
        // list then shows one row named after the file.
        Shadows.shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        ListView files = activity.attachmentListView;
        assertEquals(1, files.getAdapter().getCount());
        assertEquals("volcano.png", ((TextView) files.getAdapter().getView(0, null, files).findViewById(R.id.tvElementAttechmentName)).getText().toString());

        activity.titleEdit.setText("My volcano");
        activity.descriptionEdit.setText("Baking soda and vinegar");
        activity.postButton.performClick();
        // With an attachment the screen finishes at once and leaves the upload to a service, so
        // there is no wait here.
        assertTrue(activity.isFinishing());
        assertTrue(Shadows.shadowOf(activity).getResultIntent().getBooleanExtra("check", false));
        Intent upload = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UploadDiscussionFileService.class.getName(), upload.getComponent().getClassName());
        // Robolectric only records started services, so the test runs the intent service's work
        // itself.
        Robolectric.buildIntentService(UploadDiscussionFileService.class, upload).create().handleIntent();

        Ui.waitFor(() -> {
            try {
                // The lambda cannot throw a checked exception, so a failed call is rethrown as
                // AssertionError and stops the wait.
                return titles("103", "1").contains("My volcano");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        JSONObject posted = api("get_discussion", "institute_user_id", "103", "class_id", "1", "limit", "1").getJSONArray("data").getJSONObject(0);
        // "attachements" is spelled as the server returns it.
        JSONObject file = posted.getJSONArray("attachements").getJSONObject(0);
        assertEquals("images", file.getString("attachment_type"));
        assertEquals("volcano.png", file.getString("file_name_display"));
        // The upload flag reads true when absent, so this waits until the service writes false.
        Ui.waitFor(() -> !PrefsHelper.get("discussion_upload", true));
    }

    @Test
    public void thePosterEditsTheirDiscussionFromItsMenu() throws Exception {
        SignIn.as(SignIn.User.FACULTY);
        AddDiscussion activity = editSeeded();
        assertEquals("Edit Discussion", activity.getSupportActionBar().getTitle().toString());
        assertEquals("Science fair projects", activity.titleEdit.getText().toString());

        activity.titleEdit.setText("Science fair: your projects");
        activity.postButton.performClick();
        Ui.waitFor(activity::isFinishing);

        assertEquals("Discussion updated", ShadowToast.getTextOfLatestToast());
        // "get_descussion_details" and api_key are passed as the server expects them.
        JSONObject details = api("get_descussion_details", "institute_user_id", "102", "discussion_id", "1", "api_key", "123");
        assertEquals("Science fair: your projects", details.getJSONObject("data").getString("title"));
    }

    @Test
    public void aRemovedFileLeavesTheSecureChoiceOfTheOthersAndIsNotUploaded() throws Exception {
        SignIn.as(SignIn.User.FACULTY);
        AddDiscussion activity = editSeeded();
        // The document button opens the file picker directly, with no chooser dialog.
        activity.documentButton.performClick();
        Intent picker = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>(Arrays.asList("/sdcard/Download/rules.pdf", "/sdcard/Download/plan.pdf", "/sdcard/Download/map.pdf"));
        Shadows.shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_DOCS", picked));

        ListView files = activity.attachmentListView;
        // Deleting row 0 (rules.pdf) shifts the list to plan.pdf and map.pdf, so row 1 made secure
        // is map.pdf while plan.pdf keeps its normal choice.
        files.getAdapter().getView(0, null, files).findViewById(R.id.ivElementAttechmentDelete).performClick();
        files.getAdapter().getView(1, null, files).findViewById(R.id.radioButtonSecure).performClick();
        assertTrue(((RadioButton) files.getAdapter().getView(0, null, files).findViewById(R.id.radioButtonNormal)).isChecked());
        assertTrue(((RadioButton) files.getAdapter().getView(1, null, files).findViewById(R.id.radioButtonSecure)).isChecked());

        activity.postButton.performClick();
        // After the post the pending edit upload sits in prefs as a JSON array of the two files
        // left, starting with plan.pdf, and d_edit_type joins one type per file with commas.
        JSONArray upload = new JSONArray(PrefsHelper.get("d_edit_file_list", ""));
        assertEquals(2, upload.length());
        assertEquals("plan.pdf", upload.getJSONObject(0).getString("file_name"));
        assertEquals("file,file", PrefsHelper.get("d_edit_type", ""));
    }
}
