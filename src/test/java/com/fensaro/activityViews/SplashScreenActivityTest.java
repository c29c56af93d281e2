package com.fensaro.activityViews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.activity.LanguageSelectionActivity;
import com.fensaro.authenticationModule.AuthenticationLoginActivity;
import com.school365.csi.R;
import com.school365.csi.StartApp;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 1-3: the app starts from its launcher and, on a first run, passes the permission screen to the language screen; picking
 * the language leads to the splash pager, whose Login opens the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void firstRunGoesFromTheLanguageScreenToTheLoginScreen() {
        Activity screen = StartApp.launch(false);

        assertTrue(screen instanceof LanguageSelectionActivity);
        RecyclerView languages = screen.findViewById(R.id.rvListActLangSelection);
        String[] names = screen.getResources().getStringArray(R.array.language);
        assertEquals(names.length, languages.getAdapter().getItemCount());
        TextView first = (TextView) ((android.view.ViewGroup) languages.getChildAt(0)).findViewById(R.id.txtLanguageName);
        assertEquals(names[0], first.getText().toString());

        Activity pager = StartApp.tap(screen, R.id.llContinueActLangSelection, false);
        assertTrue(pager instanceof SplashPagerActivity);
        assertTrue(StartApp.tap(pager, R.id.activity_splash_pager_btn_login, false) instanceof AuthenticationLoginActivity);
        Ui.settle();
    }
}
