/*
 * Opens the simple web view with a URL and title extra, checking that the page loads and the title
 * is shown, and that with no active network the web view is hidden and the no-internet text is
 * shown instead.
 */
package com.fensaro.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A page opens in the simple web view; offline, the no-internet image and text show instead. */
@RunWith(RobolectricTestRunner.class)
public class SimpleWebViewActivityTest {

    /**
     * Both tests open the screen with the same URL and title, so they differ only in network
     * state.
     */
    private static SimpleWebViewActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleWebViewActivity.class)
                .putExtra("webUrl", "https://school-portal.example/help").putExtra("toolBarTitle", "Help");
        return Robolectric.buildActivity(SimpleWebViewActivity.class, intent).setup().get();
    }

    @Test
    public void pageLoadsWithItsTitle() {
        SignIn.as(SignIn.User.PARENT);
        SimpleWebViewActivity screen = open();
        // The title comes from the toolBarTitle extra, not from the page.
        assertEquals("Help", screen.getTitle().toString());
        WebView web = screen.findViewById(R.id.wv_simple);
        assertEquals("https://school-portal.example/help", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void offlineShowsNoInternet() {
        SignIn.as(SignIn.User.PARENT);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is cleared before the activity is built because the offline check runs
        // during setup; clearing it later would leave the page loading.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SimpleWebViewActivity screen = open();
        // Offline, the web view is gone and the no-internet text is visible; the image the class
        // comment mentions is not asserted.
        assertEquals(View.GONE, screen.findViewById(R.id.wv_simple).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txtNoInternetMassage).getVisibility());
    }
}
