package com.fensaro.complaintModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.WebView;

import com.fensaro.webview.WebViewLauncher;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import app.storage.prefs.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The dashboard's "add complaint" card (WebViewLauncher 1) opens the school's grievance form for the user. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintWebViewActivityTest {

    @Test
    public void studentFilesAComplaintInTheSchoolsForm() {
        SignIn.as(SignIn.User.STUDENT);
        ComplaintWebViewActivity screen = Robolectric.buildActivity(ComplaintWebViewActivity.class,
                new WebViewLauncher().createIntent(RuntimeEnvironment.getApplication(), 1)).setup().get();
        Ui.waitFor(() -> screen.findViewById(R.id.fragment_main_webview) != null);
        WebView form = screen.findViewById(R.id.fragment_main_webview);

        assertEquals("Add complaint", screen.getSupportActionBar().getTitle().toString());
        assertEquals("https://portal.example/complaint_webview/add_grievance?institute_id=1&user_id=3&year_id="
                + PrefsHelper.get("selected_year_id", 0) + "&department_id=" + PrefsHelper.get("selected_dept_id", 0)
                + "&token=" + PrefsHelper.get("token", "") + "&country_id=101&institute_user_id=103&user_name=Rohan Mehta",
                shadowOf(form).getLastLoadedUrl());
    }

    /** A photo taken for the form's file input goes to the camera as a content uri (from Android 7 a file uri leaving the app throws) and reaches the page. */
    @Test
    public void aPhotoTakenForTheFormGoesToTheCameraAsAContentUri() {
        SignIn.as(SignIn.User.STUDENT);
        Ui.installCamera();
        ComplaintWebViewActivity screen = Robolectric.buildActivity(ComplaintWebViewActivity.class,
                new WebViewLauncher().createIntent(RuntimeEnvironment.getApplication(), 1)).setup().get();
        Ui.waitFor(() -> screen.findViewById(R.id.fragment_main_webview) != null);
        WebView form = screen.findViewById(R.id.fragment_main_webview);

        // the page's file input asks for a file, as the WebView does when the user taps it
        Uri[][] picked = new Uri[1][];
        shadowOf(form).getWebChromeClient().onShowFileChooser(form, uris -> picked[0] = uris, null);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Uri photo = ((Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0]).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", photo.getScheme());
        assertEquals(screen.getPackageName() + ".provider", photo.getAuthority());
        // the camera wrote the photo and answers with no intent
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, null);
        assertTrue(picked[0][0].getPath().endsWith("/" + photo.getLastPathSegment()));
    }
}
