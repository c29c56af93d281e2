package com.fensaro.activityViews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.fensaro.common.NetworkUtil;
import com.fensaro.webview.WebViewLauncher;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import app.storage.prefs.PrefsHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An admin adds users in the school's add-user web page, from the dashboard's card (WebViewLauncher 0, signed
 * with the MD5 token of the selection) or from the drawer's "Add users" (WebScreen: the page the server names,
 * signed with the user and the day).
 */
@RunWith(RobolectricTestRunner.class)
public class AddUserActivityTest {

    @Test
    public void adminOpensTheAddUserPageFromTheDashboard() {
        SignIn.as(SignIn.User.ADMIN);
        AddUserActivity screen = Robolectric.buildActivity(AddUserActivity.class,
                new WebViewLauncher().createIntent(RuntimeEnvironment.getApplication(), 0)).setup().get();
        String ids = "1" + PrefsHelper.get("selected_dept_id", 0) + PrefsHelper.get("selected_year_id", 0) + "101";
        assertEquals("https://school-portal.example/webView/user?i_id=1&d_id=" + PrefsHelper.get("selected_dept_id", 0)
                        + "&y_id=" + PrefsHelper.get("selected_year_id", 0) + "&i_user_id=101&token="
                        + NetworkUtil.hash(ids + NetworkUtil.getTokenSuffix()),
                shadowOf(screen.webView).getLastLoadedUrl());
    }

    @Test
    public void adminOpensTheAddUserPageFromTheDrawer() {
        SignIn.as(SignIn.User.ADMIN);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String before = day.format(new Date());
        WebScreen screen = Robolectric.buildActivity(WebScreen.class,
                new Intent(RuntimeEnvironment.getApplication(), WebScreen.class)).setup().get();
        Ui.waitFor(() -> shadowOf(screen.webView).getLastLoadedUrl() != null);
        String loaded = shadowOf(screen.webView).getLastLoadedUrl();
        String after = day.format(new Date());
        String page = "https://school-portal.example/webView/add_user/1/1/";
        assertTrue(loaded, loaded.equals(page + NetworkUtil.hash("1" + before)) || loaded.equals(page + NetworkUtil.hash("1" + after)));
    }

    /** A photo taken for the page's file input goes to the camera as a content uri (from Android 7 a file uri leaving the app throws) and reaches the page. */
    @Test
    public void aPhotoTakenWithTheCameraReachesThePage() {
        SignIn.as(SignIn.User.ADMIN);
        Ui.installCamera();
        AddUserActivity screen = Robolectric.buildActivity(AddUserActivity.class,
                new WebViewLauncher().createIntent(RuntimeEnvironment.getApplication(), 0)).setup().get();
        Uri[][] picked = new Uri[1][];
        shadowOf(screen.webView).getWebChromeClient().onShowFileChooser(screen.webView, uris -> picked[0] = uris, null);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Uri photo = ((Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0]).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", photo.getScheme());
        assertEquals(screen.getPackageName() + ".provider", photo.getAuthority());
        // The camera wrote the photo to EXTRA_OUTPUT and answers with an empty intent.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent());
        assertNotNull(picked[0]);
        assertTrue(picked[0][0].getPath().endsWith("/" + photo.getLastPathSegment()));
    }
}
