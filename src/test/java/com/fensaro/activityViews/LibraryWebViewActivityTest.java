/*
 * Signs in as the seeded student and builds the library web screen from the Intent that
 * WebViewLauncher makes for case 4. It then checks the action bar title and the URL the web view
 * last loaded.
 */
package com.fensaro.activityViews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.fensaro.webview.WebViewLauncher;
import com.school365.csi.testing.SignIn;

import app.storage.prefs.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The dashboard's "library" card (WebViewLauncher 4) opens the school's library for the user. */
@RunWith(RobolectricTestRunner.class)
public class LibraryWebViewActivityTest {

    @Test
    public void studentBrowsesTheLibrary() {
        SignIn.as(SignIn.User.STUDENT);
        LibraryWebViewActivity library = Robolectric.buildActivity(LibraryWebViewActivity.class,
                new WebViewLauncher().createIntent(RuntimeEnvironment.getApplication(), 4)).setup().get();
        assertEquals("Library books", library.getSupportActionBar().getTitle().toString());
        // The expected URL ends with the token read from the stored preferences when the assertion
        // runs, so it matches whatever the sign-in stored rather than a fixed value.
        assertEquals("https://portal.example/wv/library?institute_id=1&user_id=3&token=" + PrefsHelper.get("token", ""),
                shadowOf(library.webView).getLastLoadedUrl());
    }
}
