/*
 * Tests the dashboard's drawer. row finds a row's position by building each adapter view and
 * comparing its title text. tap opens the drawer, scrolls that row into view and clicks it only
 * once it is laid out with a size. waitForStart returns the intent a tapped row starts, since
 * Robolectric records it rather than launching it. Rows appear asynchronously after the server
 * answers, so each test first waits for a row it needs.
 */
package com.fensaro.activityViews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.fensaro.authenticationModule.AuthenticationLoginActivity;
import com.fensaro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.fensaro.galleryModule.GalleryAlbumListActivity;
import com.fensaro.noticeboard.NoticeboardActivity;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The dashboard's drawer lists the screens the institute enables, and a tap on one opens it. */
@RunWith(RobolectricTestRunner.class)
public class DrawerActivityTest {

    /**
     * Settling after each test lets requests a screen started still be answered before the next
     * test signs in.
     */
    @After
    public void answersArrive() {
        Ui.settle();
    }

    @Test
    public void theDrawerOpensTheSettings() {
        SignIn.as(SignIn.User.ADMIN);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class).putExtra("IsOfflineDataCalled", 1);
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        ListView drawer = activity.drawerList;
        // The drawer fills once its data arrives, so the test waits for the settings row before
        // reading positions.
        Ui.waitFor(() -> row(drawer, activity.getString(R.string.my_settings)) >= 0);
        assertEquals(0, row(drawer, activity.getString(R.string.dashboard)));

        int settings = row(drawer, activity.getString(R.string.my_settings));
        // This click passes a freshly built row view with the position as both position and id,
        // without opening or scrolling the drawer, unlike tap.
        drawer.performItemClick(drawer.getAdapter().getView(settings, null, drawer), settings, settings);
        assertNotNull(Ui.waitForStart(activity, SettingActivity.class));
    }

    @Test
    public void theAdminsDrawerOpensNoticeboardInstituteProfileGalleryAndLogout() {
        // This helper logs in through the typed login screen rather than SignIn.as, so the
        // dashboard gets the intent the login itself starts.
        drawerOpensItsScreens("9000000001", "admin123");
    }

    @Test
    public void theParentsDrawerOpensNoticeboardInstituteProfileGalleryAndLogout() {
        drawerOpensItsScreens("9000000004", "parent123");
    }

    /** Logs in on the login screen, opens the dashboard it starts, and taps each of the four rows in the open drawer. */
    private static void drawerOpensItsScreens(String mobile, String password) {
        AuthenticationLoginActivity login = SignIn.typed(mobile, password);
        // Login does not launch the dashboard under Robolectric; the recorded intent is used to
        // build it here.
        Intent intent = Ui.waitForStart(login, DashboardActivity.class);
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        // The logout row is the one this waits for before any tap.
        Ui.waitFor(() -> row(activity.drawerList, activity.getString(R.string.logout)) >= 0);
        tap(activity, activity.getString(R.string.noticeboard));
        assertNotNull(Ui.waitForStart(activity, NoticeboardActivity.class));
        tap(activity, activity.getString(R.string.institute_profile));
        assertNotNull(Ui.waitForStart(activity, InstituteName.class));
        tap(activity, activity.getString(R.string.gallery));
        assertNotNull(Ui.waitForStart(activity, GalleryAlbumListActivity.class));
        tap(activity, activity.getString(R.string.logout));
        // Logout finishes the dashboard, so finishing is the check instead of a started screen.
        Ui.waitFor(activity::isFinishing);
    }

    /** Opens the drawer, scrolls it to the row titled so and taps the row, once it is shown with a size. */
    static void tap(DashboardActivity activity, String title) {
        // The drawer opens without animation, so its rows can be laid out at once.
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        ListView drawer = activity.drawerList;
        int position = row(drawer, title);
        // Scrolling to the row and settling puts it among the list's children; its child index is
        // the position minus the first visible position.
        drawer.setSelection(position);
        Ui.settle();
        View shown = drawer.getChildAt(position - drawer.getFirstVisiblePosition());
        // The title is the failure message, so a row that is missing or has no size is named in
        // the error.
        assertTrue(title, shown != null && shown.isShown() && shown.getWidth() > 0 && shown.getHeight() > 0);
        drawer.performItemClick(shown, position, position);
    }

    /** The position of the drawer row titled so, or -1. */
    static int row(ListView drawer, String title) {
        // A null adapter, or no row with that title, gives -1.
        for (int i = 0; drawer.getAdapter() != null && i < drawer.getAdapter().getCount(); i++) {
            // A fresh view built for each position lets rows that are off screen be read as well.
            View view = drawer.getAdapter().getView(i, null, drawer);
            if (title.contentEquals(((TextView) view.findViewById(R.id.title)).getText())) return i;
        }
        return -1;
    }
}
