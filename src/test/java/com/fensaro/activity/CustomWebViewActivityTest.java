/*
 * Checks that the attendance-machine report, opened through the launcher intent, loads a URL built
 * from the faculty user's institute and user ids and the year id and token held in prefs.
 */
package com.fensaro.activity;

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

/**
 * The attendance-machine report, from the dashboard's card or the "attendance_machine" notification
 * (WebViewLauncher 3), for the signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomWebViewActivityTest {

    @Test
    public void facultySeesTheAttendanceMachineReport() {
        SignIn.as(SignIn.User.FACULTY);
        // Index 3 is the attendance-machine entry of the launcher, per the class comment.
        CustomWebViewActivity report = Robolectric.buildActivity(CustomWebViewActivity.class,
                new WebViewLauncher().createIntent(RuntimeEnvironment.getApplication(), 3)).setup().get();
        // The year id and token are read back from prefs with the activity's keys, so the expected
        // URL follows whatever the sign-in stored.
        assertEquals("https://portal.example/wv/attendance/machine_report?institute_id=1&user_id=2&year_id="
                        + PrefsHelper.get("selected_year_id", 0) + "&token=" + PrefsHelper.get("token", ""),
                shadowOf(report.webView).getLastLoadedUrl());
    }
}
