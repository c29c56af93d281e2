/*
 * Builds each fee screen from the intent WebViewLauncher creates for a dashboard index, after
 * signing in with a given role. It then compares the URL the screen's WebView last loaded against
 * the expected page followed by the session query. session() reads year, department and token from
 * PrefsHelper, so the expected URL follows whatever SignIn stored. The offline test removes the
 * active network before the screen is built, then checks that nothing was loaded and that the
 * no-internet views show in place of the WebView.
 */
package com.fensaro.paymentModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;

import com.fensaro.webview.WebViewLauncher;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;

import app.storage.prefs.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The fee pages of the school's web fee manager, opened by the dashboard's cards through
 * WebViewLauncher (2 collect fees, 7 student fee, 12 fees report). A WebView shows them: each is the page of the
 * signed-in user, with the login's token, loaded in the screen. The payment itself runs inside that page.
 */
@RunWith(RobolectricTestRunner.class)
public class FeesPagesTest {

    /**
     * Builds the given screen class with the intent WebViewLauncher makes for that dashboard
     * index, so the screen receives what the dashboard card would send.
     */
    private static <T extends android.app.Activity> T open(Class<T> screen, int index) {
        Context app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(screen, new WebViewLauncher().createIntent(app, index)).setup().get();
    }

    /**
     * Reads the values SignIn stored, in the order year, department, token. The URLs are compared
     * as whole strings, so this order and the separators must match the screen's exactly.
     */
    private static String session() {
        return "&year_id=" + PrefsHelper.get("selected_year_id", 0) + "&department_id=" + PrefsHelper.get("selected_dept_id", 0)
                + "&token=" + PrefsHelper.get("token", "");
    }

    @Test
    public void staffCollectFeesInTheSchoolsFeePage() {
        SignIn.as(SignIn.User.ADMIN);
        TakeFeesActivity fees = open(TakeFeesActivity.class, 2);
        assertEquals("Collect fees", fees.getTitle().toString());
        // The staff collect page carries the admin's user_id and the session, with no student
        // parameter.
        assertEquals("https://portal.example/wv/feemanager/payment?institute_id=1&user_id=1" + session(),
                shadowOf(fees.webView).getLastLoadedUrl());
    }

    @Test
    public void parentPaysTheChildsFeesOnline() {
        SignIn.as(SignIn.User.PARENT);
        FeesPaymentActivity fees = open(FeesPaymentActivity.class, 7);
        assertEquals("Pay online fee", fees.getTitle().toString());
        // The parent's page adds student_id after the session. This screen's WebView is looked up
        // by id instead of through a field.
        assertEquals("https://portal.example/wv/feemanager/takefee?institute_id=1&user_id=4" + session() + "&student_id=103",
                shadowOf((WebView) fees.findViewById(R.id.webViewExamResultReport)).getLastLoadedUrl());
    }

    @Test
    public void staffSeeTheFeesReport() {
        SignIn.as(SignIn.User.ADMIN);
        FeesReportActivity report = open(FeesReportActivity.class, 12);
        assertEquals("Fee report", report.getTitle().toString());
        assertEquals("https://portal.example/wv/feemanager/report?institute_id=1&user_id=1" + session(),
                shadowOf(report.webView).getLastLoadedUrl());
    }

    @Test
    public void offlineTheFeePageIsNotLoadedAndTheNoInternetViewShows() {
        SignIn.as(SignIn.User.ADMIN);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is removed before open(), so the screen is already offline when its setup
        // runs.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        TakeFeesActivity fees = open(TakeFeesActivity.class, 2);
        // Null means the WebView was never asked to load any URL.
        assertNull(shadowOf(fees.webView).getLastLoadedUrl());
        assertEquals(View.GONE, fees.webView.getVisibility());
        assertEquals(View.VISIBLE, fees.noInternetImage.getVisibility());
        assertEquals(View.VISIBLE, fees.noInternetText.getVisibility());
    }
}
