package com.fensaro.complaintModule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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
}
