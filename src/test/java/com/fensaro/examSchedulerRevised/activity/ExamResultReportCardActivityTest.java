package com.fensaro.examSchedulerRevised.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The result and report card page, opened without a "url" extra (the page is built from the session). */
@RunWith(RobolectricTestRunner.class)
public class ExamResultReportCardActivityTest {

    @Test
    public void reportCardPageOfTheStudentLoads() {
        SignIn.as(SignIn.User.STUDENT);
        ExamResultReportCardActivity card = Robolectric.buildActivity(ExamResultReportCardActivity.class, new Intent()).setup().get();
        String loaded = shadowOf(card.webView).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("https://exam-portal.example/result/getTemplates?institute_id=1&institute_user_id=103"));
        // the server's answer (the student's report card address) replaces the one built from the session
        Ui.waitFor(() -> !card.url.contains("token="));
        assertTrue(card.url, card.url.contains("institute_user_id=103"));
    }
}
