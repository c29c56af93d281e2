/*
 * Starts the app through StartApp, whose launch and tap return the activity that comes up next, so
 * each step checks that activity's type before tapping on. The first test checks the language list
 * against the language string array and walks through the splash pager to the login screen. The
 * second picks the third language, logs in and checks that the dashboard and the settings speak
 * it. It then picks the first language from settings and checks that the dashboard speaks English
 * again.
 */
package com.fensaro.activityViews;

import static com.fensaro.calenderModule.ParentDashboardNew.DashboardActivityTest.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.activity.LanguageSelectionActivity;
import com.fensaro.authenticationModule.AuthenticationLoginActivity;
import com.fensaro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.school365.csi.R;
import com.school365.csi.StartApp;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app starts from its launcher and, on a first run, passes the permission screen to the language screen; picking
 * the language leads to the splash pager, whose Login opens the login screen; the language chosen there, or later from the
 * settings, is the one the app's screens speak.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void firstRunGoesFromTheLanguageScreenToTheLoginScreen() {
        Activity screen = StartApp.launch(false);

        assertTrue(screen instanceof LanguageSelectionActivity);
        RecyclerView languages = screen.findViewById(R.id.rvListActLangSelection);
        String[] names = screen.getResources().getStringArray(R.array.language);
        // The list holds one row per entry of the language array, and its first row shows the
        // first name in that array.
        assertEquals(names.length, languages.getAdapter().getItemCount());
        TextView first = (TextView) ((android.view.ViewGroup) languages.getChildAt(0)).findViewById(R.id.txtLanguageName);
        assertEquals(names[0], first.getText().toString());

        Activity pager = StartApp.tap(screen, R.id.llContinueActLangSelection, false);
        assertTrue(pager instanceof SplashPagerActivity);
        assertTrue(StartApp.tap(pager, R.id.activity_splash_pager_btn_login, false) instanceof AuthenticationLoginActivity);
        // Lets pending work finish here, so it does not carry into the next test.
        Ui.settle();
    }

    @Test
    public void gujaratiChosenOnTheLanguageScreenShowsTheDashboardInGujaratiAndEnglishComesBack() {
        Activity screen = StartApp.launch(false);
        // Taps the third row; every translated string checked afterwards is the text that language
        // shows.
        Ui.tap(((RecyclerView) screen.findViewById(R.id.rvListActLangSelection)).getChildAt(2));
        Activity pager = StartApp.tap(screen, R.id.llContinueActLangSelection, false);
        StartApp.tap(pager, R.id.activity_splash_pager_btn_login, false);
        AuthenticationLoginActivity login = SignIn.typed("9000000001", "admin123");
        // The login button already reads in the chosen language, so the choice applies before
        // sign-in.
        assertEquals("લૉગિન", ((TextView) login.findViewById(R.id.btnLogin)).getText().toString());
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, Ui.waitForStart(login, DashboardActivity.class)).setup().get();
        // The dashboard's cards fill in after its answers arrive, so the test waits for one
        // translated label before checking another and the absence of the English one.
        Ui.waitFor(() -> findText(dashboard.getWindow().getDecorView(), "વર્ગખંડો") != null);
        assertTrue(findText(dashboard.getWindow().getDecorView(), "શૈક્ષણિક આયોજન") != null);
        assertNull(findText(dashboard.getWindow().getDecorView(), "Classrooms"));
        Ui.settle();

        DrawerActivityTest.tap(dashboard, dashboard.getString(R.string.my_settings));
        Activity settings = Robolectric.buildActivity(SettingActivity.class, Ui.waitForStart(dashboard, SettingActivity.class)).setup().get();
        assertTrue(findText(settings.getWindow().getDecorView(), "લૉગઆઉટ") != null);
        // Settings opens the same language screen; after Continue it leads back to the dashboard
        // rather than to the splash pager, as the next assertion shows.
        Activity languages = StartApp.tap(settings, R.id.llLangActSettings, false);
        Ui.tap(((RecyclerView) languages.findViewById(R.id.rvListActLangSelection)).getChildAt(0));
        Activity english = StartApp.tap(languages, R.id.llContinueActLangSelection, false);
        assertTrue(english instanceof DashboardActivity);
        // The English label may appear only after the dashboard reloads, hence the wait before
        // checking that the translated one is gone.
        Ui.waitFor(() -> findText(english.getWindow().getDecorView(), "Classrooms") != null);
        assertNull(findText(english.getWindow().getDecorView(), "વર્ગખંડો"));
        Ui.settle();
    }
}
