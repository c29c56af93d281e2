/*
 * Signs in through the login screen with a guest account, takes the dashboard intent the login
 * starts, and builds DashboardActivity from it. It then waits until the content container holds a
 * GuestDashboardFragment. The join test reaches the pager's other-classes page through that
 * fragment's child fragment manager, taps the only class and accepts the confirm dialog. It then
 * checks the classroom screen that opens and the toast. The second test taps About us and Contact
 * us in the options sheet, then drags the page upward with synthetic touch events and checks that
 * the sheet ends below the window.
 */
package com.fensaro.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import android.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.activityViews.AboutUs;
import com.fensaro.activityViews.InstituteName;
import com.fensaro.authenticationModule.AuthenticationLoginActivity;
import com.fensaro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.fensaro.classroom.ClassRoomDetaiilActivity;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A member of a guest institute gets the guest dashboard: the classes they may join (joining a free one after
 * the confirm dialog opens it), About us and Contact us.
 */
@RunWith(RobolectricTestRunner.class)
public class GuestDashboardFragmentTest {

    @After
    public void answersArrive() {
        Ui.settle();
    }

    private DashboardActivity guestDashboard() {
        AuthenticationLoginActivity login = SignIn.typed("9000000005", "guest123");
        // The dashboard is built from the intent the login started, so it carries whatever extras
        // the login put there.
        Intent dashboard = Ui.waitForStart(login, DashboardActivity.class);
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, dashboard).setup().get();
        // The child pages that otherClasses searches exist only once the container holds
        // GuestDashboardFragment.
        Ui.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_fl) instanceof GuestDashboardFragment);
        return activity;
    }

    private static ClassListingFragment2 otherClasses(DashboardActivity activity) {
        // the guest dashboard's pager keeps its pages in the dashboard fragment's child fragment manager
        Fragment guest = activity.getSupportFragmentManager().findFragmentById(R.id.content_fl);
        // Returns the first page of type ClassListingFragment2. If the pager has not created that
        // page, the lookup fails with an AssertionError.
        for (Fragment page : guest.getChildFragmentManager().getFragments()) {
            if (page instanceof ClassListingFragment2) return (ClassListingFragment2) page;
        }
        throw new AssertionError("no other-classes tab");
    }

    @Test
    public void aGuestJoinsAFreeClassFromTheOtherClasses() {
        DashboardActivity activity = guestDashboard();
        // Waits first for exactly one class in the fragment's data. The RecyclerView's children
        // are awaited separately below, since the data being filled does not mean the rows are
        // laid out yet.
        Ui.waitFor(() -> otherClasses(activity).classes.size() == 1);
        ClassListingFragment2 other = otherClasses(activity);
        assertEquals("Spoken English", other.classes.get(0).getClass_name());
        RecyclerView list = other.classRecycler;
        Ui.waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        // The row click opens a framework android.app.AlertDialog, so accepting means clicking its
        // positive button.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent opened = Ui.waitForStart(activity, ClassRoomDetaiilActivity.class);
        // The class id is checked as the string "13", so the join passes it to
        // ClassRoomDetaiilActivity as a String extra.
        assertEquals("13", opened.getStringExtra("class_id"));
        assertEquals("You have joined Spoken English", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aboutUsAndContactUsOpenTheirScreens() {
        DashboardActivity activity = guestDashboard();
        // the dashboard's options sheet is up while its app bar is open
        View sheet = activity.getSupportFragmentManager().findFragmentById(R.id.content_fl).getView().findViewById(R.id.bottomSheet);
        Ui.sheetSettled(sheet);
        View aboutUs = sheet.findViewById(R.id.txtBackgroundAboutUs);
        Ui.assertDrawnInside(sheet, aboutUs);
        Ui.tap(aboutUs);
        assertNotNull(Ui.waitForStart(activity, AboutUs.class));
        View contactUs = sheet.findViewById(R.id.txtBackgroundContactUs);
        Ui.assertDrawnInside(sheet, contactUs);
        Ui.tap(contactUs);
        // getIntExtra defaults to 0, so a missing "type" extra fails the check just as a wrong
        // value would.
        assertEquals(1, Ui.waitForStart(activity, InstituteName.class).getIntExtra("type", 0));

        // scrolling the page up moves the app bar away, and the sheet goes down off the classes
        View page = activity.findViewById(R.id.tabs);
        // The drag starts 10 px right of and below the tabs' top-left corner in window
        // coordinates.
        int[] at = new int[2];
        page.getLocationInWindow(at);
        long now = android.os.SystemClock.uptimeMillis();
        View window = page.getRootView();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 10, 0));
        // Ten moves, each 16 ms apart, lift the finger 30 px further each time, up to 300 px above
        // the start (y = start + 10 - 300).
        for (int step = 1; step <= 10; step++) {
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + step * 16, android.view.MotionEvent.ACTION_MOVE, at[0] + 10, at[1] + 10 - step * 30, 0));
        }
        // The release comes at the last move's point, start y - 290, 200 ms after the touch began.
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 200, android.view.MotionEvent.ACTION_UP, at[0] + 10, at[1] - 290, 0));
        Ui.sheetSettled(sheet);
        int[] sheetAt = new int[2];
        sheet.getLocationInWindow(sheetAt);
        // A sheet top at or past the window height means the sheet lies wholly below the window's
        // bottom edge.
        assertTrue(sheetAt[1] >= window.getHeight());
    }
}
